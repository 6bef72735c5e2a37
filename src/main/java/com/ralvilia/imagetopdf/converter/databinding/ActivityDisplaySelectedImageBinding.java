/*
 * Declares the typed view fields for R.layout.activity_display_selected_image, including a
 * RecyclerView and a progress bar, and the static methods that produce a binding for it. Being
 * abstract, it is never built directly: inflate and bind pass the layout id to ViewDataBinding and
 * cast the result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(), while the component-taking overloads are deprecated.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvilia.imagetopdf.converter.R;

public abstract class ActivityDisplaySelectedImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final CardView btnCreatePdf;

  @NonNull
  public final RelativeLayout displayIamges;

  @NonNull
  public final FrameLayout frmMainBannerView;

  @NonNull
  public final FrameLayout frmShimmer;

  @NonNull
  public final RecyclerView imagesSample1;

  @NonNull
  public final CardView imgBack;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Fields are assigned once here from views a subclass has already located; the first three
   * arguments go to ViewDataBinding unchanged.
   */
  protected ActivityDisplaySelectedImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerView, CardView btnCreatePdf,
      RelativeLayout displayIamges, FrameLayout frmMainBannerView, FrameLayout frmShimmer,
      RecyclerView imagesSample1, CardView imgBack, LinearLayout linMain, ProgressBar progressBar,
      TextView titleText, MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnCreatePdf = btnCreatePdf;
    this.displayIamges = displayIamges;
    this.frmMainBannerView = frmMainBannerView;
    this.frmShimmer = frmShimmer;
    this.imagesSample1 = imagesSample1;
    this.imgBack = imgBack;
    this.linMain = linMain;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityDisplaySelectedImageBinding>inflateInternal(inflater, R.layout.activity_display_selected_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDisplaySelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDisplaySelectedImageBinding>inflateInternal(inflater, R.layout.activity_display_selected_image, null, false, component);
  }

  public static ActivityDisplaySelectedImageBinding bind(@NonNull View view) {
    // view is expected to be the root of an already inflated activity_display_selected_image tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDisplaySelectedImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is asked for this layout id, and its result is cast to this type.
    return (ActivityDisplaySelectedImageBinding)bind(component, view, R.layout.activity_display_selected_image);
  }
}
