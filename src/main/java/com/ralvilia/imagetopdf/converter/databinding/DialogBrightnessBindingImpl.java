/*
 * Concrete binding for dialog_brightness: mapBindings fills a sixteen-slot array from the view
 * tree using the id table, and the constructor hands those slots to the parent as typed fields
 * while keeping the root privately. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock; invalidateAll sets it and requests a rebind,
 * executeBindings only clears it, since the layout has no expressions.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class DialogBrightnessBindingImpl extends DialogBrightnessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so the ids take slots 1 to 15 in layout order.
    sViewsWithIds.put(R.id.imgCancel, 1);
    sViewsWithIds.put(R.id.txtProgress, 2);
    sViewsWithIds.put(R.id.imgDone, 3);
    sViewsWithIds.put(R.id.progressContarst, 4);
    sViewsWithIds.put(R.id.progressBrightness, 5);
    sViewsWithIds.put(R.id.progressDetails, 6);
    sViewsWithIds.put(R.id.linContarst, 7);
    sViewsWithIds.put(R.id.cardContrast, 8);
    sViewsWithIds.put(R.id.txtContrast, 9);
    sViewsWithIds.put(R.id.linBrightness, 10);
    sViewsWithIds.put(R.id.cardBrightness, 11);
    sViewsWithIds.put(R.id.txtBrightness, 12);
    sViewsWithIds.put(R.id.linDetails, 13);
    sViewsWithIds.put(R.id.cardDetails, 14);
    sViewsWithIds.put(R.id.txtDetails, 15);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // bind flags
  private long mDirtyFlags = -1L;
  /**
   * The array size 16 has to cover the highest slot, 15, used by txtDetails.
   */
  public DialogBrightnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root plus the 15 ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private DialogBrightnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the parent's parameters, not slots: cardBrightness is slot 11 yet comes first,
    // progressBrightness (slot 5) precedes progressContarst (slot 4), and txtProgress (slot 2) is
    // last. Swapping two SeekBar indexes would compile and run with the sliders crossed.
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[11]
        , (com.google.android.material.card.MaterialCardView) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.SeekBar) bindings[4]
        , (android.widget.SeekBar) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[2]
        );
    // The root LinearLayout has no field in the parent, so it is kept here and its plain tag
    // cleared once mapping has read it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view.
    setRootTag(root);
    // The flag already starts at -1; this sets it to 1 and requests the first rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock pairs with hasPendingBindings and executeBindings, so setting, checking and
    // clearing cannot interleave.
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
   * Ignores both arguments and returns true for every variableId; nothing is stored.
   */
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    // After this pass hasPendingBindings returns false until the next invalidateAll.
    synchronized(this) {
      // No expressions to apply; only the pending flag is cleared.
      mDirtyFlags = 0;
    }
  }
  /**
   * No observable fields are tracked, so every change is reported as not needing a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
