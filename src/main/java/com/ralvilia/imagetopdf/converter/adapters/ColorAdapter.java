/*
 * Lists ColorModel swatches. Each inner card is filled with the model's color string, and the
 * selected swatch also gets an outer card in a translucent copy of that color. pos starts at 0, so
 * the first swatch is marked before any tap. A tap clears the old model's select flag, moves pos
 * to the tapped row, flags that model, reports its index through FilterClick, and rebinds the old
 * and new rows.
 */
package com.ralvilia.imagetopdf.converter.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.databinding.ItemColorSelectionBinding;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.ColorModel;

import java.util.List;

public class ColorAdapter  extends RecyclerView.Adapter<ColorAdapter.MyView>{
    List<ColorModel> list;
    Context context;
    FilterClick click;
    int pos;

    public ColorAdapter(Context context, List<ColorModel> list, FilterClick click){
        this.context=context;
        this.list=list;
        this.click=click;
        pos=0;
    }


    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_color_selection,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        if (pos==position){
            // Builds a translucent color by replacing the string's first character with "#70".
            // This assumes the stored form is '#' plus six hex digits. Example: "#FF8800" becomes
            // "#70FF8800", which parseColor reads as ARGB with alpha 0x70, about 44% opacity.
            String number="#70"+list.get(position).getColor().substring(1);
            holder.binding.colorBgs.setCardBackgroundColor(Color.parseColor(number));
        }else {
            holder.binding.colorBgs.setCardBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        }
        // The inner card always shows the full color. Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        holder.binding.colorPickerView.setCardBackgroundColor(Color.parseColor(list.get(position).getColor()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class  MyView extends RecyclerView.ViewHolder {
        ItemColorSelectionBinding binding;
        public MyView(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The old row is unflagged and rebound before pos changes, so its ring is
                    // cleared. The new row is rebound last, after its flag is set and the click is
                    // reported.
                    list.get(pos). setSelect(false);
                    notifyItemChanged(pos);
                    pos=getBindingAdapterPosition();
                    list.get(getBindingAdapterPosition()).setSelect(true);
                    click.clickFilter(getBindingAdapterPosition());
                    notifyItemChanged(pos);
                }
            });
        }
    }
}
