/*
 * Exposes the two card views and the image view of the list_image layout as final fields, with
 * static factories to inflate the layout or bind an already inflated view. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate. The delegates
 * pass R.layout.list_image to ViewDataBinding, which produces the concrete binding that is
 * returned.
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

public abstract class ListImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardRemove;

  @NonNull
  public final MaterialCardView cards;

  @NonNull
  public final ImageView imgs;

  /**
   * The parameters are ordered cardRemove, cards, imgs, and callers must pass views already found
   * in the inflated tree in exactly that order.
   */
  protected ListImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardRemove, MaterialCardView cards, ImageView imgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRemove = cardRemove;
    this.cards = cards;
    this.imgs = imgs;
  }

  @NonNull
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true appends the new view to root; false with a non-null root borrows only its
    // layout parameters.
    return ViewDataBinding.<ListImageBinding>inflateInternal(inflater, R.layout.list_image, root, attachToRoot, component);
  }

  @NonNull
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the root view without container layout parameters until it
    // is added to one.
    return ViewDataBinding.<ListImageBinding>inflateInternal(inflater, R.layout.list_image, null, false, component);
  }

  public static ListImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from list_image, because the layout id selects the binding
    // that is built and cast.
    return (ListImageBinding)bind(component, view, R.layout.list_image);
  }
}
