/*
 * Declares the typed fields of the row_item_filter data-binding layout, a MaterialCardView and an
 * ImageView, plus static entry points that create the binding. The inflate overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and all of them reach
 * ViewDataBinding.inflateInternal with this layout id. bind reaches ViewDataBinding.bind the same
 * way, so the fields are filled by a subclass through the protected constructor, not by lookups in
 * this class.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

public abstract class RowItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cards;

  @NonNull
  public final ImageView imgSrc;

  protected RowItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cards, ImageView imgSrc) {
    // The parent records the component, root and number of observed fields before the view fields
    // are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.cards = cards;
    this.imgSrc = imgSrc;
  }

  @NonNull
  public static RowItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is forwarded unchanged, so attaching is left to the library rather than done by
    // hand here.
    return ViewDataBinding.<RowItemFilterBinding>inflateInternal(inflater, R.layout.row_item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RowItemFilterBinding>inflateInternal(inflater, R.layout.row_item_filter, null, false, component);
  }

  public static RowItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding resolved for this view and layout id is cast to this type.
    return (RowItemFilterBinding)bind(component, view, R.layout.row_item_filter);
  }
}
