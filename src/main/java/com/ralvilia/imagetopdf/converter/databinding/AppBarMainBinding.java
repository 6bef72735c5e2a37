/*
 * Wraps an inflated app_bar_main tree in typed, final references to thirteen child views. inflate
 * produces the tree and passes it to bind; bind looks up each id under the root in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. Unlike the
 * data-binding classes in this package it keeps no dirty flags and schedules no rebinds, and each
 * call to bind builds a new object.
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
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

/**
 * View binding for app_bar_main, the list screen that activity_main includes as linMain. The include
 * gives the root the id linMain, so the root itself has no field.
 */
public final class AppBarMainBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it, so this is the view to attach or set as
   * content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final MaterialCardView cardSort;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final MaterialCardView gallary;

  /**
   * Found through the id img_premium, which differs in form from the field name.
   */
  @NonNull
  public final TextView imgPremium;

  @NonNull
  public final LinearLayout linNoData;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final MaterialToolbar toolBar;

  /**
   * Private, so bind is the only way in, and it calls this only once every view has been found; no
   * field is ever null.
   */
  private AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerView,
      @NonNull MaterialCardView cardSort, @NonNull FrameLayout frmMainBannerView,
      @NonNull FrameLayout frmShimmer, @NonNull MaterialCardView gallary,
      @NonNull TextView imgPremium, @NonNull LinearLayout linNoData, @NonNull ImageView menu,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlContainer, @NonNull SearchView searchView,
      @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.cardSort = cardSort;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.gallary = gallary;
    this.imgPremium = imgPremium;
    this.linNoData = linNoData;
    this.menu = menu;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.rlContainer = rlContainer;
    this.searchView = searchView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards; a
   * non-null parent still supplies the root's layout params. With attachToParent true, parent must
   * not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception comes with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the id that was not found.
    int id;
    // The first view missing from the layout is named in the exception below.
    missingId: {
      id = R.id.bannerView;
      // findChildViewById searches only below rootView, never rootView itself; the result type is
      // inferred from the local, so a view with this id but another class throws
      // ClassCastException here rather than yielding null.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.cardSort;
      MaterialCardView cardSort = ViewBindings.findChildViewById(rootView, id);
      if (cardSort == null) {
        break missingId;
      }

      id = R.id.frmMainBannerView;
      FrameLayout frmMainBannerView = ViewBindings.findChildViewById(rootView, id);
      if (frmMainBannerView == null) {
        break missingId;
      }

      id = R.id.frmShimmer;
      FrameLayout frmShimmer = ViewBindings.findChildViewById(rootView, id);
      if (frmShimmer == null) {
        break missingId;
      }

      id = R.id.gallary;
      MaterialCardView gallary = ViewBindings.findChildViewById(rootView, id);
      if (gallary == null) {
        break missingId;
      }

      id = R.id.img_premium;
      TextView imgPremium = ViewBindings.findChildViewById(rootView, id);
      if (imgPremium == null) {
        break missingId;
      }

      id = R.id.linNoData;
      LinearLayout linNoData = ViewBindings.findChildViewById(rootView, id);
      if (linNoData == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlContainer;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Last check. Example: if searchView is absent, the lookups through rlContainer succeed, id
      // becomes R.id.searchView, the break skips toolBar, and the message names searchView even if
      // toolBar is missing too.
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root cast comes after every child was found; a rootView that is not a LinearLayout
      // throws ClassCastException at this point.
      return new AppBarMainBinding((LinearLayout) rootView, bannerView, cardSort, frmMainBannerView,
          frmShimmer, gallary, imgPremium, linNoData, menu, progressBar, recycler, rlContainer,
          searchView, toolBar);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
