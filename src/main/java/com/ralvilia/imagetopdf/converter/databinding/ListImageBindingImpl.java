/*
 * Concrete binding for list_image that looks up its three id-bearing views once and evaluates no
 * expressions. The public constructor has mapBindings produce a four-slot array. The private
 * constructor casts slots into the parent's fields, keeps slot 0 as the FrameLayout root and
 * requests an initial rebind. The dirty flag, guarded by the instance lock, is the only state that
 * changes afterward.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class ListImageBindingImpl extends ListImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * cards takes slot 1, imgs slot 2 and cardRemove slot 3, and slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cards, 1);
    sViewsWithIds.put(R.id.imgs, 2);
    sViewsWithIds.put(R.id.cardRemove, 3);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  // bind flags
  private long mDirtyFlags = -1L;
  public ListImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ListImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // cardRemove is the parent's first parameter, so bindings[3] goes first and bindings[1]
    // second; reordering the table without updating these indices would hand the wrong view to
    // each field.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Requested outside the lock so the flag update does not hold the monitor while scheduling.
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
   * Any id is accepted and ignored, returning true, because the layout declares no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so a rebind only zeroes the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
