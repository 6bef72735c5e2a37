/*
 * Exposes the card, image and label views of the item_filter layout as final fields, with static
 * factories to inflate the layout or bind an existing view. The inflate and bind overloads without
 * a component argument delegate to their component-taking versions, passing
 * DataBindingUtil.getDefaultComponent(). Those versions hand R.layout.item_filter to
 * ViewDataBinding, which returns the concrete binding that the factories pass back.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardBg;

  @NonNull
  public final ImageView imgSrc;

  @NonNull
  public final TextView nameFilter;

  /**
   * Superclass setup runs before the three views are stored, and the views arrive already located
   * in the inflated tree.
   */
  protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBg, ImageView imgSrc, TextView nameFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBg = cardBg;
    this.imgSrc = imgSrc;
    this.nameFilter = nameFilter;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root uses root only
    // to compute layout parameters.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view carries no container layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from item_filter, since the layout id chooses which
    // binding class is built and cast.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
