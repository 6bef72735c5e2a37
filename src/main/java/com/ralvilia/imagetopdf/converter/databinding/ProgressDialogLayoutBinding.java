/*
 * Declares the typed view fields of the progress_dialog_layout data-binding layout and the static
 * entry points that create them; a subclass such as ProgressDialogLayoutBindingImpl fills the
 * fields through the protected constructor. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and every inflate path reaches
 * ViewDataBinding.inflateInternal with this layout id. bind follows the same route through
 * ViewDataBinding.bind. Unlike the view-binding holders in this package, this class performs no id
 * checks of its own, and tempView may be null.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralvilia.imagetopdf.converter.R;

public abstract class ProgressDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardAdView;

  @NonNull
  public final FrameLayout flAdPlaceHolder;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LottieAnimationView imgAnim;

  @NonNull
  public final ImageView imgCLose;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearProgressIndicator seekbar;

  /**
   * Nullable because the subclass passes a binding here only when the included view was found, so
   * callers must check it before use.
   */
  @Nullable
  public final AdNativeShimmerMediumBinding tempView;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the shown subclass
   * passes 0.
   */
  protected ProgressDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAdView, FrameLayout flAdPlaceHolder, RelativeLayout header,
      LottieAnimationView imgAnim, ImageView imgCLose, TextView progress, TextView progressText,
      LinearProgressIndicator seekbar, AdNativeShimmerMediumBinding tempView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdView = cardAdView;
    this.flAdPlaceHolder = flAdPlaceHolder;
    this.header = header;
    this.imgAnim = imgAnim;
    this.imgCLose = imgCLose;
    this.progress = progress;
    this.progressText = progressText;
    this.seekbar = seekbar;
    this.tempView = tempView;
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed straight to the library, unlike the view-binding classes in this
    // package, which inflate detached and attach by hand.
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflation: no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.progress_dialog_layout, null, false, component);
  }

  public static ProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding returned for this layout id is cast to this type.
    return (ProgressDialogLayoutBinding)bind(component, view, R.layout.progress_dialog_layout);
  }
}
