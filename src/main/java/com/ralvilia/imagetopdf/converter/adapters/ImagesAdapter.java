/*
 * Shows a list of BitmapModel images in a RecyclerView, one row per item, each with a drag handle,
 * a remove button and an edit button. The adapter keeps the caller's own list rather than a copy,
 * so removals made here are seen by whoever passed the list in and through getList. Drags start
 * from the handle through the ItemTouchHelper given to setTouchHelper, which must be set before
 * any handle is touched. Moves reported by the touch helper go to the GridListener, after which
 * reallyMoved redraws the rows, and edit taps also go to the GridListener with the row position.
 */
package com.ralvilia.imagetopdf.converter.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.helpers.GridListener;
import com.ralvilia.imagetopdf.converter.helpers.SwipeAndDragGrid;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;

import java.util.ArrayList;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.MyView> implements SwipeAndDragGrid.ActionCompletionContract{
    Context context;
    ArrayList<BitmapModel> list;
    GridListener listener;
    /**
     * Null until setTouchHelper is called, and read on every touch of a row's drag handle.
     */
    ItemTouchHelper itemTouchHelper;


    public ImagesAdapter(Context context, ArrayList<BitmapModel> list, GridListener listener){
        this.context = context;
        this.list = list;
        this.listener = listener;
    }
    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_image_layout,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, @SuppressLint("RecyclerView") int position) {
        // Glide loads into the recycled ImageView, replacing whatever that row showed before it
        // was rebound.
        Glide.with(context).load(list.get(position).getBitmap()).into(holder.selectedimage);
        holder.image_arrange.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent e) {

                //When touched, init the drag process from the touchHelper
                if(e.getActionMasked() == MotionEvent.ACTION_DOWN){
                    itemTouchHelper.startDrag(holder);
                }

                // Returning false leaves the event unconsumed, so the touch still reaches the
                // view's normal handling after the drag has started.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Only forwards the two positions; this method leaves list untouched, so any reordering of
        // the data happens in the listener.
        listener.onItemMoved(oldPosition,newPosition);
    }

    @Override
    public void reallyMoved(int sourcePosition, int targetPosition) {
        // Rebinds every row regardless of the two positions, so all rows show the order left by
        // the earlier moves.
        notifyDataSetChanged();

    }

    @Override
    public void onViewSwiped(int position) {

    }

    public void setTouchHelper(ItemTouchHelper touchHelper){

        //Helper used to start drags from the arrange handle
        this.itemTouchHelper  = touchHelper;
    }



    class MyView extends RecyclerView.ViewHolder{
        ImageView selectedimage,image_arrange,image_cross,image_edit;

        public MyView(@NonNull View itemView) {
            super(itemView);
            selectedimage = itemView.findViewById(R.id.selectedimage);
            image_arrange = itemView.findViewById(R.id.image_arrange);
            image_cross = itemView.findViewById(R.id.image_cross);
            image_edit = itemView.findViewById(R.id.image_edit);

            image_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind, so it stays right after
                    // drags and removals; it is NO_POSITION (-1) when the row is no longer bound,
                    // which the range check rejects.
                    int position = getBindingAdapterPosition();
                    if (position >= 0 && position < list.size()) {
                        list.remove(position);
                        notifyItemRemoved(position);
                        // Rows from the removed position onward are rebound so each shows the item
                        // now at its position.
                        notifyItemRangeChanged(position, list.size());
                    }
                }
            });

            image_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position current at click time, like the remove button.
                    listener.onImageEdit(getBindingAdapterPosition());
                }
            });

        }
    }

    /**
     * Returns the live list held by the adapter, including removals made through the cross
     * buttons.
     */
    public ArrayList<BitmapModel>getList(){
        return list;
    }
}
