/*
 * Holds the typed view references for activity_filter_image and the static ways to inflate that
 * layout or attach to an existing root. The inflate overloads pass R.layout.activity_filter_image
 * to ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Each
 * path ends at the app mapper, which creates ActivityFilterImageBindingImpl and fills these final
 * fields once through the protected constructor.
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
 * Data-binding base for activity_filter_image: toolbar with page counter and done, page pager with
 * arrows, filter list and the rotate / adjust bar.
 */
public abstract class ActivityFilterImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout imgCloses;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevious;

  @NonNull
  public final LinearLayout linAdjust;

  @NonNull
  public final LinearLayout linLeft;

  @NonNull
  public final LinearLayout linRight;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerFilter;

  @NonNull
  public final RelativeLayout rlCOntainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtSwipeSize;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Arguments come in field-name order, unlike the slot numbers in the Impl. Swapping two of the
   * same type, such as linLeft and linRight, would still compile but bind the wrong views.
   */
  protected ActivityFilterImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDone, ImageView imgBack, LinearLayout imgCloses, ImageView imgNext,
      ImageView imgPrevious, LinearLayout linAdjust, LinearLayout linLeft,
      LinearLayout linRight, ProgressBar progressBar, RecyclerView recyclerFilter,
      RelativeLayout rlCOntainer, Toolbar toolbar, TextView txtSize, TextView txtSwipeSize,
      ViewPager viewPager) {
    // The Impl passes 0 here, so the base class keeps no slots for watched observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.imgBack = imgBack;
    this.imgCloses = imgCloses;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.linAdjust = linAdjust;
    this.linLeft = linLeft;
    this.linRight = linRight;
    this.progressBar = progressBar;
    this.recyclerFilter = recyclerFilter;
    this.rlCOntainer = rlCOntainer;
    this.toolbar = toolbar;
    this.txtSize = txtSize;
    this.txtSwipeSize = txtSwipeSize;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies the layout params for the inflated root view, and attachToRoot true
    // also adds the tree to it.
    return ViewDataBinding.<ActivityFilterImageBinding>inflateInternal(inflater, R.layout.activity_filter_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFilterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to place the root view, for
    // instance with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityFilterImageBinding>inflateInternal(inflater, R.layout.activity_filter_image, null, false, component);
  }

  public static ActivityFilterImageBinding bind(@NonNull View view) {
    // The app mapper's getDataBinder rejects the view unless its tag is
    // layout/activity_filter_image_0.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFilterImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_filter_image.
    return (ActivityFilterImageBinding)bind(component, view, R.layout.activity_filter_image);
  }
}
