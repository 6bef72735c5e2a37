/*
 * Shows one thumbnail per BitmapModel, loading each bitmap with Glide, and paints the row at index
 * pos orange while every other row is transparent. setPos and the click handler in MyView share
 * pos. setPos moves only the highlight and rebinds all rows. A tap also keeps each model's
 * selected flag in step with pos and reports the tapped index through FilterClick.
 */
package com.ralvilia.imagetopdf.converter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.databinding.RowItemFilterBinding;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;

import java.util.List;

public class AdapterFilter extends RecyclerView.Adapter<AdapterFilter.MyView> {

    List<BitmapModel> list;
    Context context;
    FilterClick filterClick;
    /**
     * Index of the highlighted row. Binding only compares it with each position, so a value
     * outside 0..size-1 highlights no row.
     */
    int pos;

    public AdapterFilter(Context context, List<BitmapModel> list, FilterClick filterClick,int pos) {
        this.context = context;
        this.list = list;
        this.filterClick = filterClick;
        this.pos=pos;
    }

    /**
     * The previous index is overwritten without being kept, so every row is rebound rather than
     * only the old and new rows.
     */
    public void setPos(int pos) {
      this.pos=pos;
      notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_item_filter, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        if (pos==position){
            holder.binding.cards.setCardBackgroundColor(context.getResources().getColor(R.color.orange));
        }else {
            holder.binding.cards.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        Glide.with(context).load(list.get(position).getBitmap()).into(holder.binding.imgSrc);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyView extends RecyclerView.ViewHolder {
        RowItemFilterBinding binding;
        public MyView(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old row is unflagged and notified before pos moves, so it rebinds
                    // without orange. The new row is notified last, after its flag is set and the
                    // callback has run. Example: with pos 2, tapping row 5 clears model 2,
                    // repaints row 2, sets pos to 5, flags model 5, reports 5, then repaints row
                    // 5.
                    list.get(pos).setSelected(false);
                    notifyItemChanged(pos);
                    pos=getBindingAdapterPosition();
                    list.get(getBindingAdapterPosition()).setSelected(true);
                    filterClick.clickFilter(getBindingAdapterPosition());
                    notifyItemChanged(pos);
                }
            });
        }
    }
}
