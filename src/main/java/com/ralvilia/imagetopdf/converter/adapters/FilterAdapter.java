/*
 * Lists named filters and previews every one with the same shared bitmap. The row at pos gets an
 * orange card and orange name; the others get a transparent card and black text. pos starts at 0,
 * and setPos moves the highlight from outside. setBitmap swaps the preview, and both rebind every
 * row. A tap clears the old FilterModel's select flag, moves pos to the tapped row, flags it,
 * reports the index through FilterClick, and rebinds only the old and new rows.
 */
package com.ralvilia.imagetopdf.converter.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.databinding.ItemFilterBinding;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.FilterModel;

import java.util.List;

public class FilterAdapter  extends RecyclerView.Adapter<FilterAdapter.MyView>{
    List<FilterModel> list;
    Context context;
    FilterClick filterClick;
    /**
     * One preview image shared by all rows. The only per-row content taken from the model is the
     * filter name.
     */
    Bitmap bitmap;
    int pos;

    public FilterAdapter(Context context, List<FilterModel> list, FilterClick filterClick,Bitmap bitmap) {
        this.context = context;
        this.list = list;
        this.filterClick = filterClick;
        this.bitmap=bitmap;
        pos=0;
    }

    public void setPos(int pos){
        this.pos=pos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_filter, parent, false);
        return new MyView(view);
    }
    /**
     * Every row shows this bitmap, so the change needs a full rebind rather than a single item
     * notify.
     */
    public void setBitmap(Bitmap bitmap){
        this.bitmap=bitmap;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        holder.binding.nameFilter.setText(list.get(position).getName());
        if (pos==position){
            holder.binding.cardBg.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
            holder.binding.nameFilter.setTextColor(context.getResources().getColor(R.color.orange));
        }else {
            holder.binding.cardBg.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
            holder.binding.nameFilter.setTextColor(context.getResources().getColor(R.color.black));
        }
        // The same Bitmap object is loaded into every row. This method applies no per-filter
        // change to it.
        Glide.with(context).load(bitmap).into(holder.binding.imgSrc);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyView extends RecyclerView.ViewHolder {
        ItemFilterBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old row is rebound before pos moves so that its orange styling is
                    // removed. The tapped row is flagged, reported, then rebound with the
                    // highlight.
                    list.get(pos). setSelect(false);
                    notifyItemChanged(pos);
                    pos=getBindingAdapterPosition();
                    list.get(getBindingAdapterPosition()). setSelect(true);
                    filterClick.clickFilter(getBindingAdapterPosition());
                    notifyItemChanged(pos);
                }
            });
        }
    }
}
