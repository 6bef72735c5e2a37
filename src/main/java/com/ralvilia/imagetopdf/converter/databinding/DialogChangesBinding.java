/*
 * Gives typed access to the two buttons of the dialog_changes layout, and the static ways to get a
 * binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_changes. The bind overloads wrap a root that is already inflated. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * views and passes them to the protected constructor.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for dialog_changes: the discard and save buttons.
 */
public abstract class DialogChangesBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDiscard;

  @NonNull
  public final MaterialButton btnSave;

  /**
   * Receives the views a subclass found in the inflated tree. Both fields are final, so they are
   * set here once and cannot be swapped later.
   */
  protected DialogChangesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnDiscard, MaterialButton btnSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDiscard = btnDiscard;
    this.btnSave = btnSave;
  }

  @NonNull
  public static DialogChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false, the new tree is returned without being added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChangesBinding>inflateInternal(inflater, R.layout.dialog_changes, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, as the overload below shows by passing null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogChangesBinding>inflateInternal(inflater, R.layout.dialog_changes, null, false, component);
  }

  public static DialogChangesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_changes.
    return (DialogChangesBinding)bind(component, view, R.layout.dialog_changes);
  }
}
