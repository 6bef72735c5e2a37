/*
 * Holds fifteen views of dialog_brightness: cancel, done and one value text, plus a card, a row, a
 * slider and a label for each of contrast, brightness and details. Static factories inflate the
 * layout or wrap an inflated copy; overloads without a component fetch
 * DataBindingUtil.getDefaultComponent, and all paths end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed on R.layout.dialog_brightness. The protected constructor is the only
 * place the final fields are set, so a subclass must pass each view in the alphabetical parameter
 * order.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for dialog_brightness: cancel / value / done row, one slider per setting and
 * the contrast / brightness / saturation tabs.
 */
public abstract class DialogBrightnessBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardBrightness;

  @NonNull
  public final MaterialCardView cardContrast;

  @NonNull
  public final MaterialCardView cardDetails;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final LinearLayout linBrightness;

  @NonNull
  public final LinearLayout linContarst;

  @NonNull
  public final LinearLayout linDetails;

  /**
   * The three sliders are separate views; each keeps its own value, and only one value text,
   * txtProgress, exists for all of them.
   */
  @NonNull
  public final SeekBar progressBrightness;

  @NonNull
  public final SeekBar progressContarst;

  @NonNull
  public final SeekBar progressDetails;

  @NonNull
  public final TextView txtBrightness;

  @NonNull
  public final TextView txtContrast;

  @NonNull
  public final TextView txtDetails;

  /**
   * The single value text for all three sliders; which slider it reflects is set by whatever code
   * updates it, not by this class.
   */
  @NonNull
  public final TextView txtProgress;

  /**
   * _localFieldCount is the number of observable fields tracked; DialogBrightnessBindingImpl
   * passes 0. Views arrive grouped by type, so two arguments of one type in the wrong place still
   * compile.
   */
  protected DialogBrightnessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBrightness, MaterialCardView cardContrast,
      MaterialCardView cardDetails, ImageView imgCancel, ImageView imgDone,
      LinearLayout linBrightness, LinearLayout linContarst, LinearLayout linDetails,
      SeekBar progressBrightness, SeekBar progressContarst, SeekBar progressDetails,
      TextView txtBrightness, TextView txtContrast, TextView txtDetails,
      TextView txtProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBrightness = cardBrightness;
    this.cardContrast = cardContrast;
    this.cardDetails = cardDetails;
    this.imgCancel = imgCancel;
    this.imgDone = imgDone;
    this.linBrightness = linBrightness;
    this.linContarst = linContarst;
    this.linDetails = linDetails;
    this.progressBrightness = progressBrightness;
    this.progressContarst = progressContarst;
    this.progressDetails = progressDetails;
    this.txtBrightness = txtBrightness;
    this.txtContrast = txtContrast;
    this.txtDetails = txtDetails;
    this.txtProgress = txtProgress;
  }

  /**
   * With a non-null root, layout attributes resolve against it, and attachToRoot true also adds
   * the view to root.
   */
  @NonNull
  public static DialogBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBrightnessBinding>inflateInternal(inflater, R.layout.dialog_brightness, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root element's layout attributes are not
   * applied yet.
   */
  @NonNull
  public static DialogBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBrightnessBinding>inflateInternal(inflater, R.layout.dialog_brightness, null, false, component);
  }

  /**
   * Uses the default component; the two-argument overload states what the view must be.
   */
  public static DialogBrightnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBrightnessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_brightness.
    return (DialogBrightnessBinding)bind(component, view, R.layout.dialog_brightness);
  }
}
