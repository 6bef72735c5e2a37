/*
 * Holds typed references to the root and the eighteen id'd views of activity_gallery, plus the
 * static entry points that inflate the layout or bind an existing root. Each entry point passes
 * R.layout.activity_gallery to the ViewDataBinding helpers. The app mapper then checks the root
 * tag and builds ActivityGalleryBindingImpl, which fills these final fields once through the
 * protected constructor.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for activity_gallery: toolbar, folder bar, image grid, album list, selection
 * strip and banner. rlContainer is the root (slot 0).
 */
public abstract class ActivityGalleryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final ImageView imgAllFolder;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as MaterialCardView, not ImageView, so ImageView methods such as setImageResource are
   * not available on it.
   */
  @NonNull
  public final MaterialCardView imgNext;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linSelections;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout relAlbimList;

  @NonNull
  public final RelativeLayout relGalleryList;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView titleText;

  /**
   * MaterialToolbar extends the AppCompat Toolbar, so Toolbar calls apply to it.
   */
  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final RecyclerView videoList;

  @NonNull
  public final RecyclerView videoListAlbums;

  /**
   * Parameter order follows the field names, so the Impl must cast its slots in this same order.
   * The three RecyclerView, three FrameLayout and three RelativeLayout parameters share types, so
   * a swapped pair still compiles but binds the wrong view.
   */
  protected ActivityGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, TextView folderName, FrameLayout frmMainBannerView,
      FrameLayout frmShimmer, ImageView imgAllFolder, ImageView imgBack, MaterialCardView imgNext,
      LinearLayout linMain, LinearLayout linSelections, ProgressBar progressBar,
      RecyclerView recycler, RelativeLayout relAlbimList, RelativeLayout relGalleryList,
      RelativeLayout rlContainer, TextView titleText, MaterialToolbar toolBar, TextView txtCount,
      RecyclerView videoList, RecyclerView videoListAlbums) {
    // The Impl supplies 0 here, so no observable slots are reserved.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.folderName = folderName;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imgAllFolder = imgAllFolder;
    this.imgBack = imgBack;
    this.imgNext = imgNext;
    this.linMain = linMain;
    this.linSelections = linSelections;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.relAlbimList = relAlbimList;
    this.relGalleryList = relGalleryList;
    this.rlContainer = rlContainer;
    this.titleText = titleText;
    this.toolBar = toolBar;
    this.txtCount = txtCount;
    this.videoList = videoList;
    this.videoListAlbums = videoListAlbums;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root view; attachToRoot true also
    // adds the tree to root.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root view gets no parent-generated layout params; the caller attaches it,
    // for example through setContentView.
    return ViewDataBinding.<ActivityGalleryBinding>inflateInternal(inflater, R.layout.activity_gallery, null, false, component);
  }

  public static ActivityGalleryBinding bind(@NonNull View view) {
    // Delegates with the default component, leaving the tag check to the app mapper's
    // getDataBinder.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of activity_gallery, carrying its layout/activity_gallery_0 tag.
    return (ActivityGalleryBinding)bind(component, view, R.layout.activity_gallery);
  }
}
