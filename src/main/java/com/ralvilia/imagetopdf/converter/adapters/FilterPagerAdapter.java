/*
 * Supplies ViewPager pages, one per BitmapModel. Each page inflates pager_image and has Glide load
 * the model's bitmap into it. instantiateItem adds the page root to the container and returns that
 * same view as the page key. That is why isViewFromObject compares by identity and destroyItem
 * removes the object itself.
 */
package com.ralvilia.imagetopdf.converter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ralvilia.imagetopdf.converter.R;
import com.ralvilia.imagetopdf.converter.databinding.PagerImageBinding;
import com.ralvilia.imagetopdf.converter.models.BitmapModel;

import java.util.List;

public class FilterPagerAdapter extends PagerAdapter {

    Context context;
    List<BitmapModel> list;

    public FilterPagerAdapter(Context context, List<BitmapModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
       // The cast relies on instantiateItem returning the CardView root.
       container.removeView((CardView) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerImageBinding binding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pager_image,container,false);
         Glide.with(context).load(list.get(position).getBitmap()).into(binding.imgs);
        container.addView(binding.getRoot());
        // Applies pending data binding right away instead of waiting for the next frame.
        binding.executePendingBindings();
        return binding.getRoot();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager treat every existing page as gone on
        // notifyDataSetChanged. All pages are then destroyed and rebuilt from the current list,
        // picking up changed or reordered bitmaps.
        return POSITION_NONE;
    }
}
