/*
 * Offers typed access to the two CardView buttons of the stop_process layout, and the static means
 * to get a binding for it. The inflate overloads inflate R.layout.stop_process through
 * inflateInternal, while the bind overloads attach to an existing root. Variants without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for stop_process, the dialog asking whether to stop creating the PDF.
 */
public abstract class StopProcessBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnDiscard;

  @NonNull
  public final CardView btnSave;

  /**
   * These fields share names with DialogChangesBinding's buttons but are CardViews here. Code
   * moved between the two bindings must not assume MaterialButton.
   */
  protected StopProcessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnDiscard, CardView btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscard = btnDiscard;
    this.btnSave = btnSave;
  }

  @NonNull
  public static StopProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StopProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StopProcessBinding>inflateInternal(inflater, R.layout.stop_process, root, attachToRoot, component);
  }

  @NonNull
  public static StopProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StopProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the caller places the returned root itself.
    return ViewDataBinding.<StopProcessBinding>inflateInternal(inflater, R.layout.stop_process, null, false, component);
  }

  public static StopProcessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StopProcessBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of stop_process, carrying its layout/stop_process_0 tag.
    return (StopProcessBinding)bind(component, view, R.layout.stop_process);
  }
}
