/*
 * Declares the typed view references for activity_filter and the static entry points that either
 * inflate the layout or attach to an already inflated root. Every inflate and bind overload hands
 * R.layout.activity_filter to the ViewDataBinding helpers. The instance comes back through the app
 * mapper, which builds ActivityFilterBindingImpl and fills these final fields once through the
 * protected constructor.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for activity_filter: toolbar with page counter and done, page pager with
 * arrows, page strip and the crop / paint / filter bar.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout imgClose;

  @NonNull
  public final LinearLayout imgCrop;

  @NonNull
  public final LinearLayout imgEdit;

  @NonNull
  public final LinearLayout imgFilter;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSwipeSize;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters run in field-name order, not layout order, so the subclass must pass each looked-up
   * view in exactly this position; the casts there decide which view lands in which field.
   */
  protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDone, ImageView imgBack, LinearLayout imgClose, LinearLayout imgCrop,
      LinearLayout imgEdit, LinearLayout imgFilter, ImageView imgNext, ImageView imgPrevious,
      ProgressBar progressBar, RecyclerView recycler, RelativeLayout rlContainer,
      Toolbar toolbar, TextView txtSize, TextView txtSwipeSize, ViewPager viewPager) {
    // _localFieldCount sizes the super class's table of watched observables; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.imgBack = imgBack;
    this.imgClose = imgClose;
    this.imgCrop = imgCrop;
    this.imgEdit = imgEdit;
    this.imgFilter = imgFilter;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.toolbar = toolbar;
    this.txtSize = txtSize;
    this.txtSwipeSize = txtSwipeSize;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which stays null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies the layout params for this layout's root view; with
    // attachToRoot true the inflated tree is also added to root.
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent-generated layout params and the caller
    // places it later, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityFilterBinding>inflateInternal(inflater, R.layout.activity_filter, null, false, component);
  }

  public static ActivityFilterBinding bind(@NonNull View view) {
    // Passes the default component; the app mapper's getDataBinder then throws if the view's tag
    // is missing or names another layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_filter.
    return (ActivityFilterBinding)bind(component, view, R.layout.activity_filter);
  }
}
