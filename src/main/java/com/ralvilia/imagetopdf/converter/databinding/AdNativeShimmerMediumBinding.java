/*
 * Static factories that inflate ad_native_shimmer_medium, or wrap an inflated copy of it, and
 * return a binding that holds nothing beyond the root view. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and pass it on; inflation ends in
 * ViewDataBinding.inflateInternal and wrapping in ViewDataBinding.bind, both keyed on
 * R.layout.ad_native_shimmer_medium.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for ad_native_shimmer_medium, the placeholder shown while a native ad loads.
 * It has no child ids; progress_dialog_layout includes it as tempView.
 */
public abstract class AdNativeShimmerMediumBinding extends ViewDataBinding {
  /**
   * Declares no view fields, so callers reach the layout only through getRoot().
   */
  protected AdNativeShimmerMediumBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true adds the inflated view to root; with root null there is nothing to attach to
   * and the root element's layout attributes go unapplied.
   */
  @NonNull
  public static AdNativeShimmerMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdNativeShimmerMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdNativeShimmerMediumBinding>inflateInternal(inflater, R.layout.ad_native_shimmer_medium, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static AdNativeShimmerMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdNativeShimmerMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdNativeShimmerMediumBinding>inflateInternal(inflater, R.layout.ad_native_shimmer_medium, null, false, component);
  }

  /**
   * Uses the default component; the two-argument overload states what the view must be.
   */
  public static AdNativeShimmerMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdNativeShimmerMediumBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of ad_native_shimmer_medium, carrying its layout/ad_native_shimmer_medium_0 tag.
    return (AdNativeShimmerMediumBinding)bind(component, view, R.layout.ad_native_shimmer_medium);
  }
}
