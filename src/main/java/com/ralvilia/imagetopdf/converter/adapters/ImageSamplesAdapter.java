/*
 * Lists selected image file paths as thumbnails that can be reordered by dragging, edited, or
 * removed. Each bound row wires its arrange handle to OnStartDragListener, which begins a drag.
 * onItemMove then reorders mSelectedImages in place to follow the drag. The edit icon reports the
 * row position through OnImageEdit, and the cross icon removes the path here. mSelectedImages is
 * the caller's list, and getmSelectedImages returns the same reference, so its current order is
 * the order shown.
 */
package com.ralvilia.imagetopdf.converter.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.interfaces.ItemTouchHelperAdapter;
import com.ralvilia.imagetopdf.converter.interfaces.OnStartDragListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class ImageSamplesAdapter extends RecyclerView.Adapter<ImageSamplesAdapter.ImageSampleViewHolder> implements ItemTouchHelperAdapter {

    /**
     * File paths, one per row. The order of this list is the order on screen.
     */
    private ArrayList<String> mSelectedImages;
    private Context context;
    OnStartDragListener mDragStartListener;
    OnImageEdit onImageEdit;


    /**
     * Receives the binding position of the row whose edit icon was tapped. That can be -1 if the
     * holder has just lost its binding.
     */
    public interface OnImageEdit{
        public void onImageEdit(int pos);
    }

    public ImageSamplesAdapter(Context context, ArrayList<String> mSelectedImages,OnImageEdit onImageEdit, OnStartDragListener dragListener) {
        this.context = context;
        this.mSelectedImages = mSelectedImages;
        this.mDragStartListener=dragListener;
        this.onImageEdit=onImageEdit;

    }


    @NonNull
    @Override
    public ImageSampleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.selected_image_layout, parent, false);
        return new ImageSampleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageSampleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            String imagePath = mSelectedImages.get(position);
            loadImage(context,imagePath,holder.selectedImage);

            // Touching the arrange handle starts a drag of this row
            holder.image_arrange.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        mDragStartListener.onStartDrag(holder);
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mSelectedImages.size();
    }

    /**
     * Glide loads the path as a File, so url must be a file-system path, not a content Uri string.
     */
    private void loadImage(Context context, String url, ImageView target) {
        Glide.with(context)
                .load(new File(url))
                .into(target);

    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The item moves by adjacent swaps, so the items in between shift by one place, matching
        // what notifyItemMoved reports. Example: [A,B,C,D] moving 0 to 2 swaps (0,1) then (1,2),
        // giving [B,C,A,D].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mSelectedImages, i, i + 1);
            }
        } else {
            // Moving toward the start swaps downward instead. Example: moving 3 to 1 on [A,B,C,D]
            // swaps (3,2) then (2,1), giving [A,D,B,C].
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mSelectedImages, i, i - 1);
            }
        }
        Log.i("onItemMove","onItemMove: "+fromPosition+"//"+toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Always returns true, so every move is accepted.
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public void reallyMoved(int from, int to) {

    }

    public ArrayList<String> getmSelectedImages() {
        return mSelectedImages;
    }

    class ImageSampleViewHolder extends RecyclerView.ViewHolder {
        ImageView selectedImage, image_cross, image_edit, image_arrange;

        public ImageSampleViewHolder(View v) {
            super(v);
            selectedImage = v.findViewById(R.id.selectedimage);
            image_cross = v.findViewById(R.id.image_cross);
            image_edit = v.findViewById(R.id.image_edit);
            image_arrange = v.findViewById(R.id.image_arrange);

            image_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageEdit.onImageEdit(getBindingAdapterPosition());
                }
            });

            image_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is removed from the data before it is notified, so the adapter's
                    // count and the data agree when RecyclerView reacts. An unbound holder gives
                    // -1, which the range check rejects.
                    int pos = getBindingAdapterPosition();
                    if (pos >= 0 && pos < mSelectedImages.size()) {
                        mSelectedImages.remove(pos);
                        notifyItemRemoved(pos);
                        // Rebinds the rows from pos onward, since each of them has shifted up by
                        // one.
                        notifyItemRangeChanged(pos, getItemCount());
                    }

                }
            });
        }


    }

}
