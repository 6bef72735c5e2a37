/*
 * Concrete binding for item_filter that maps its views once and carries no data expressions. The
 * public constructor asks mapBindings for a four-slot array over the view tree, and the private
 * constructor casts slots 1 to 3 into cardBg, imgSrc and nameFilter and keeps slot 0 as the
 * LinearLayout root. A single dirty flag, guarded by the instance lock, is the only state that
 * changes after construction.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class ItemFilterBindingImpl extends ItemFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers here fix the array layout: cardBg 1, imgSrc 2, nameFilter 3, root 0, so
   * mapBindings needs 4 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.cardBg, 1);
    sViewsWithIds.put(R.id.imgSrc, 2);
    sViewsWithIds.put(R.id.nameFilter, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // bind flags
  private long mDirtyFlags = -1L;
  public ItemFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag replaces it with the binding reference.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The flag starts at -1L (all bits set), and this call narrows it to 1 and queues a rebind,
    // which later only resets the flag.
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
   * Every variable id is accepted and ignored, returning true, because item_filter defines no
   * variables.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so the pass consists only of clearing the flag, which makes
    // hasPendingBindings report false afterward.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
