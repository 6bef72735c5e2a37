/*
 * Declares the typed view fields for R.layout.activity_complete and the static methods that
 * produce a binding for it. The class is abstract, so it is never built directly: inflate and bind
 * pass the layout id to ViewDataBinding and cast what comes back to this type. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(), while the overloads that take
 * one are deprecated. Each field is assigned once in the constructor and is final afterwards.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

public abstract class ActivityCompleteBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardMain;

  @NonNull
  public final CardView cardMore;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialCardView cards;

  @NonNull
  public final CardView good;

  @NonNull
  public final ImageView img;

  @NonNull
  public final CardView imgClose;

  @NonNull
  public final MaterialCardView linGmail;

  @NonNull
  public final MaterialCardView linShare;

  @NonNull
  public final MaterialCardView linWhatsapp;

  @NonNull
  public final CardView notGood;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final CardView successFully;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtSize;

  /**
   * Subclasses supply the views in this parameter order; _bindingComponent, _root and
   * _localFieldCount go to ViewDataBinding unchanged.
   */
  protected ActivityCompleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardMain, CardView cardMore, MaterialCardView cardView, MaterialCardView cards,
      CardView good, ImageView img, CardView imgClose, MaterialCardView linGmail,
      MaterialCardView linShare, MaterialCardView linWhatsapp, CardView notGood,
      ProgressBar progressBar, RelativeLayout rlContainer, LinearLayout shareLayout,
      CardView successFully, Toolbar toolbar, TextView txtDate, TextView txtName, TextView txtSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMain = cardMain;
    this.cardMore = cardMore;
    this.cardView = cardView;
    this.cards = cards;
    this.good = good;
    this.img = img;
    this.imgClose = imgClose;
    this.linGmail = linGmail;
    this.linShare = linShare;
    this.linWhatsapp = linWhatsapp;
    this.notGood = notGood;
    this.progressBar = progressBar;
    this.rlContainer = rlContainer;
    this.shareLayout = shareLayout;
    this.successFully = successFully;
    this.toolbar = toolbar;
    this.txtDate = txtDate;
    this.txtName = txtName;
    this.txtSize = txtSize;
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding typed as ActivityCompleteBinding.
    return ViewDataBinding.<ActivityCompleteBinding>inflateInternal(inflater, R.layout.activity_complete, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCompleteBinding>inflateInternal(inflater, R.layout.activity_complete, null, false, component);
  }

  public static ActivityCompleteBinding bind(@NonNull View view) {
    // view is expected to be the root of an already inflated activity_complete tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is asked for R.layout.activity_complete, and its result is cast to this type.
    return (ActivityCompleteBinding)bind(component, view, R.layout.activity_complete);
  }
}
