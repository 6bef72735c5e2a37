/*
 * Exposes the views of dialog_sort as typed final fields: a card, a close image, two radio groups
 * and six radio buttons. The static inflate and bind overloads create a binding for that layout or
 * attach one to an existing root. When no component is given, the default one is filled in, and
 * inflateInternal does the inflating for R.layout.dialog_sort. A subclass finds the views and
 * passes them to the protected constructor, whose parameters run in alphabetical order of their
 * names.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

/**
 * Data-binding base for dialog_sort: the sort key group, the direction group, close and sort.
 */
public abstract class DialogSortBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardSort;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton rdAsc;

  @NonNull
  public final RadioButton rdDate;

  @NonNull
  public final RadioButton rdDes;

  @NonNull
  public final RadioButton rdModify;

  @NonNull
  public final RadioButton rdName;

  @NonNull
  public final RadioButton rdSize;

  /**
   * Arguments must come in the listed order. Six of them share the RadioButton type, so swapping
   * two would still compile but bind the wrong button, for example rdName landing in rdSize.
   */
  protected DialogSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardSort, ImageView close, RadioGroup radioGroup1, RadioGroup radioGroup2,
      RadioButton rdAsc, RadioButton rdDate, RadioButton rdDes, RadioButton rdModify,
      RadioButton rdName, RadioButton rdSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardSort = cardSort;
    this.close = close;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.rdAsc = rdAsc;
    this.rdDate = rdDate;
    this.rdDes = rdDes;
    this.rdModify = rdModify;
    this.rdName = rdName;
    this.rdSize = rdSize;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSortBinding>inflateInternal(inflater, R.layout.dialog_sort, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so the caller places the returned root view
    // wherever it needs it.
    return ViewDataBinding.<DialogSortBinding>inflateInternal(inflater, R.layout.dialog_sort, null, false, component);
  }

  public static DialogSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSortBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of dialog_sort, carrying its layout/dialog_sort_0 tag.
    return (DialogSortBinding)bind(component, view, R.layout.dialog_sort);
  }
}
