/*
 * Typed access to five clickable views of bottomsheet_rate, plus static factories that inflate the
 * layout or wrap an inflated copy of it. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and pass it on; inflation ends in
 * ViewDataBinding.inflateInternal and wrapping in ViewDataBinding.bind, both keyed on
 * R.layout.bottomsheet_rate, and each returns the concrete subclass as this type.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for bottomsheet_rate, the side menu sheet: pro card and four action rows.
 */
public abstract class BottomsheetRateBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardProVersion;

  @NonNull
  public final LinearLayout linPrivacy;

  @NonNull
  public final LinearLayout linRate;

  @NonNull
  public final LinearLayout linShare;

  @NonNull
  public final LinearLayout linTerms;

  /**
   * Parameters are in alphabetical order, not layout order: linPrivacy comes before linRate
   * although BottomsheetRateBindingImpl maps them from slots 4 and 2, so a subclass must pick each
   * slot by name.
   */
  protected BottomsheetRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardProVersion, LinearLayout linPrivacy, LinearLayout linRate,
      LinearLayout linShare, LinearLayout linTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardProVersion = cardProVersion;
    this.linPrivacy = linPrivacy;
    this.linRate = linRate;
    this.linShare = linShare;
    this.linTerms = linTerms;
  }

  /**
   * attachToRoot true adds the inflated view to root; with root null nothing is attached and the
   * root element's layout attributes go unapplied.
   */
  @NonNull
  public static BottomsheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRateBinding>inflateInternal(inflater, R.layout.bottomsheet_rate, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static BottomsheetRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomsheetRateBinding>inflateInternal(inflater, R.layout.bottomsheet_rate, null, false, component);
  }

  /**
   * Uses the default component; the two-argument overload states what the view must be.
   */
  public static BottomsheetRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetRateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of bottomsheet_rate, carrying its layout/bottomsheet_rate_0 tag.
    return (BottomsheetRateBinding)bind(component, view, R.layout.bottomsheet_rate);
  }
}
