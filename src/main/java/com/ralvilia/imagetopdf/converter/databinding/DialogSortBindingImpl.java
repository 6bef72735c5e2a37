/*
 * Builds the dialog_sort binding. mapBindings fills an 11-slot array from the inflated tree using
 * sViewsWithIds. The private constructor casts each slot to its view type and passes them to the
 * base in the base's parameter order. With no variables or expressions, the only binding state is
 * the mDirtyFlags bit: invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, all under this object's lock.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class DialogSortBindingImpl extends DialogSortBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root; the ids below take the next slots in layout order.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.radioGroup1, 2);
    sViewsWithIds.put(R.id.rdSize, 3);
    sViewsWithIds.put(R.id.rdName, 4);
    sViewsWithIds.put(R.id.rdDate, 5);
    sViewsWithIds.put(R.id.rdModify, 6);
    sViewsWithIds.put(R.id.radioGroup2, 7);
    sViewsWithIds.put(R.id.rdAsc, 8);
    sViewsWithIds.put(R.id.rdDes, 9);
    sViewsWithIds.put(R.id.cardSort, 10);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // bind flags
  private long mDirtyFlags = -1L;
  public DialogSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots: the root plus the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DialogSortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to the base parameters by id, not by position. For example, cardSort is slot 10
    // and goes first, rdAsc is slot 8 and goes fifth, and rdSize is slot 3 and goes last.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[10]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RadioGroup) bindings[2]
        , (android.widget.RadioGroup) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioButton) bindings[4]
        , (android.widget.RadioButton) bindings[3]
        );
    // Slot 0 is the root, cast to FrameLayout; a root of another type in the layout would make
    // this cast throw ClassCastException.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Keeps this binding on the root so a later bind on that view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting 1 marks the single flag. requestRebind then schedules executeBindings instead of
        // running it here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * The layout declares no variables, so nothing is stored.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions: the pass only clears the flags.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
