/*
 * Concrete binding for pager_image that finds its single PhotoView once and keeps no bound data.
 * The public constructor has mapBindings fill a two-slot array, with slot 1 holding the PhotoView
 * and slot 0 the MaterialCardView root. The private constructor stores those views, tags the root
 * and marks the binding dirty. A dirty flag under the instance lock is the only state that changes
 * afterward.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class PagerImageBindingImpl extends PagerImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // imgs takes slot 1 because slot 0 is the root, which is why mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.imgs, 1);
  }

  // views
  @NonNull
  private final com.google.android.material.card.MaterialCardView mboundView0;

  // bind flags
  private long mDirtyFlags = -1L;
  public PagerImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private PagerImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
        );
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    // Puts this binding on the root view so that later lookups from it return this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
   * Returns true for every id without storing anything, because pager_image declares no variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field count is 0, so nothing is observed and this never triggers a rebind.
    return false;
  }
}
