/*
 * Concrete binding for activity_filter. It finds fifteen views, the root plus fourteen ids, in a
 * single mapBindings pass at construction and hands them to the base class. Because the layout has
 * no variables or expressions, its rebind cycle only sets and clears one dirty flag. invalidateAll
 * marks the flag and asks for a rebind, hasPendingBindings reports it, and executeBindings clears
 * it, all under the instance lock.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class ActivityFilterBindingImpl extends ActivityFilterBinding {

  /**
   * The layout has no include tags, so mapBindings gets no included-layout table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the ids take slots 1 to 14 in layout order.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    sViewsWithIds.put(R.id.txtSwipeSize, 3);
    sViewsWithIds.put(R.id.txtSize, 4);
    sViewsWithIds.put(R.id.btnDone, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
    sViewsWithIds.put(R.id.imgPrevious, 7);
    sViewsWithIds.put(R.id.imgNext, 8);
    sViewsWithIds.put(R.id.recycler, 9);
    sViewsWithIds.put(R.id.imgClose, 10);
    sViewsWithIds.put(R.id.imgCrop, 11);
    sViewsWithIds.put(R.id.imgEdit, 12);
    sViewsWithIds.put(R.id.imgFilter, 13);
    sViewsWithIds.put(R.id.progressBar, 14);
  }

  // bind flags
  private long mDirtyFlags = -1L;
  public ActivityFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus the 14 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast takes the slot assigned above. For example, bindings[5] is R.id.btnDone and
    // becomes btnDone, and bindings[0] is the root, cast to RelativeLayout, so a different root
    // type in the layout makes this cast throw.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ProgressBar) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[6]
        );
    // The root's layout tag has already served the mapper and mapBindings, so it is cleared and
    // the view's plain tag is left for other use.
    this.rlContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // On first construction this replaces the -1 set by the field initializer; 1 is the only
        // flag bit this class uses.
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No expressions to apply; only the pending flag is cleared.
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false reports that no watched observable changed, since none are registered.
    return false;
  }
}
