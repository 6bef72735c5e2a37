/*
 * Concrete binding for layput_pro that resolves nine id-bearing views once and holds no bound
 * data. The public constructor has mapBindings fill a ten-slot array from the view tree. The
 * private constructor reorders those slots into the parent's alphabetical parameter list, keeps
 * slot 0 as the RelativeLayout root and marks the binding dirty. Afterwards only the dirty flag
 * changes, set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, all
 * under the instance lock.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class LayputProBindingImpl extends LayputProBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots follow this table rather than field names: lin1 is 1 and cardBuyPlan is 9, and slot 0
   * holds the root, giving 10 slots in total.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.lin1, 1);
    sViewsWithIds.put(R.id.cardClose, 2);
    sViewsWithIds.put(R.id.images, 3);
    sViewsWithIds.put(R.id.textDesc, 4);
    sViewsWithIds.put(R.id.rels, 5);
    sViewsWithIds.put(R.id.tables, 6);
    sViewsWithIds.put(R.id.cardPrice, 7);
    sViewsWithIds.put(R.id.textPrice, 8);
    sViewsWithIds.put(R.id.cardBuyPlan, 9);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // bind flags
  private long mDirtyFlags = -1L;
  public LayputProBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private LayputProBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's first parameter is cardBuyPlan, so bindings[9] comes first and bindings[1]
    // (lin1) comes fifth; each index must match both this table and the cast type, or inflation
    // fails with ClassCastException.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TableLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with a pending rebind; the flag begins at -1L and becomes 1 here.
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
   * Returns true for any id and stores nothing, since the layout declares no variables.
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
    // With zero local fields nothing is observed, so no change reported here could mark the
    // binding dirty.
    return false;
  }
}
