/*
 * Shows the picked images by loading each ImagePickerModel's Uri with Glide into list_image rows.
 * The adapter keeps the caller's list and never changes it. The remove card on a row only reports
 * that row's binding position through FilterClick, so any removal from the list, and the matching
 * notify, must be done by the caller.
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
import com.ralvilia.imagetopdf.converter.databinding.ListImageBinding;
import com.ralvilia.imagetopdf.converter.helpers.FilterClick;
import com.ralvilia.imagetopdf.converter.models.ImagePickerModel;

import java.util.List;

public class ImageAdapter  extends RecyclerView.Adapter<ImageAdapter.MyView>{

    List<ImagePickerModel> uriList;
    Context context;
    FilterClick click;

    public ImageAdapter(Context context, List<ImagePickerModel> uriList, FilterClick click){
        this.context=context;
        this.uriList=uriList;
        this.click=click;
    }
    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.list_image,parent,false);

        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Glide loads the Uri asynchronously. A recycled row is retargeted by the next into() call
        // on the same ImageView.
        Glide.with(context).load(uriList.get(position).getUri()).into(holder.binding.imgs);
    }

    @Override
    public int getItemCount() {
        return uriList.size();
    }

    class  MyView extends RecyclerView.ViewHolder {
        ListImageBinding binding;
        public MyView(@NonNull View itemView) {
            super(itemView);
            binding= DataBindingUtil.bind(itemView);
            binding.cardRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getBindingAdapterPosition returns -1 (NO_POSITION) when the holder is not
                    // bound to a row, and that value reaches the callback as it is.
                    click.clickFilter(getBindingAdapterPosition());
                }
            });
        }
    }
}
