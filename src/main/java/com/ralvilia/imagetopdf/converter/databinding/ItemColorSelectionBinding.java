/*
 * Holds typed references to the two MaterialCardView children of the item_color_selection layout,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil.getDefaultComponent(). Those siblings pass R.layout.item_color_selection to
 * ViewDataBinding.inflateInternal or to ViewDataBinding.bind.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

public abstract class ItemColorSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView colorBgs;

  @NonNull
  public final MaterialCardView colorPickerView;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, then stores the
   * cards, which the caller must already have found in the inflated tree.
   */
  protected ItemColorSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView colorBgs, MaterialCardView colorPickerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorBgs = colorBgs;
    this.colorPickerView = colorPickerView;
  }

  @NonNull
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with false, a non-null root only
    // supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemColorSelectionBinding>inflateInternal(inflater, R.layout.item_color_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemColorSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemColorSelectionBinding>inflateInternal(inflater, R.layout.item_color_selection, null, false, component);
  }

  public static ItemColorSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_color_selection, because the layout id decides
    // which binding the library builds.
    return (ItemColorSelectionBinding)bind(component, view, R.layout.item_color_selection);
  }
}
