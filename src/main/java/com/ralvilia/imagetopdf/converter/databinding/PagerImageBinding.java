/*
 * Wraps the pager_image layout, exposing its PhotoView as the final field imgs, with static
 * factories to inflate the layout or bind a view already built from it. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the component-taking variants.
 * Those variants hand R.layout.pager_image to ViewDataBinding.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralvilia.imagetopdf.converter.R;

public abstract class PagerImageBinding extends ViewDataBinding {
  @NonNull
  public final PhotoView imgs;

  /**
   * The PhotoView must already be located in the inflated tree when passed in, and it is stored
   * after the superclass has set up the root.
   */
  protected PagerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoView imgs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgs = imgs;
  }

  @NonNull
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false with a non-null root uses it only
    // for layout parameters.
    return ViewDataBinding.<PagerImageBinding>inflateInternal(inflater, R.layout.pager_image, root, attachToRoot, component);
  }

  @NonNull
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters until it is
    // attached somewhere.
    return ViewDataBinding.<PagerImageBinding>inflateInternal(inflater, R.layout.pager_image, null, false, component);
  }

  public static PagerImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PagerImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from pager_image, since the layout id decides which binding
    // is built and cast.
    return (PagerImageBinding)bind(component, view, R.layout.pager_image);
  }
}
