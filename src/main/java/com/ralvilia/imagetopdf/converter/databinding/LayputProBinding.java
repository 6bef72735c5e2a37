/*
 * Gives typed, final access to nine views of the layput_pro layout, including two
 * MaterialCardViews, a LottieAnimationView, a TableLayout and two TextViews, plus static factories
 * to inflate that layout or bind a view built from it. Construction passes the component, root and
 * local field count to ViewDataBinding, then assigns the nine fields in parameter order. Overloads
 * without a component argument forward DataBindingUtil.getDefaultComponent() to the
 * component-taking variants. Those variants call ViewDataBinding with R.layout.layput_pro.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

public abstract class LayputProBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardBuyPlan;

  @NonNull
  public final MaterialCardView cardClose;

  @NonNull
  public final LinearLayout cardPrice;

  @NonNull
  public final LottieAnimationView images;

  @NonNull
  public final LinearLayout lin1;

  @NonNull
  public final RelativeLayout rels;

  @NonNull
  public final TableLayout tables;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textPrice;

  /**
   * The parameters run in alphabetical order of field name (cardBuyPlan through textPrice), so a
   * subclass must supply each view in that order regardless of where it sits in the tree.
   */
  protected LayputProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardBuyPlan, MaterialCardView cardClose, LinearLayout cardPrice,
      LottieAnimationView images, LinearLayout lin1, RelativeLayout rels, TableLayout tables,
      TextView textDesc, TextView textPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBuyPlan = cardBuyPlan;
    this.cardClose = cardClose;
    this.cardPrice = cardPrice;
    this.images = images;
    this.lin1 = lin1;
    this.rels = rels;
    this.tables = tables;
    this.textDesc = textDesc;
    this.textPrice = textPrice;
  }

  @NonNull
  public static LayputProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayputProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, a non-null root
    // only shapes the layout parameters of the result.
    return ViewDataBinding.<LayputProBinding>inflateInternal(inflater, R.layout.layput_pro, root, attachToRoot, component);
  }

  @NonNull
  public static LayputProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayputProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the returned view has no container layout parameters until a
    // caller adds it to one.
    return ViewDataBinding.<LayputProBinding>inflateInternal(inflater, R.layout.layput_pro, null, false, component);
  }

  public static LayputProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayputProBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from layput_pro, because the layout id determines which
    // binding is created and then cast here.
    return (LayputProBinding)bind(component, view, R.layout.layput_pro);
  }
}
