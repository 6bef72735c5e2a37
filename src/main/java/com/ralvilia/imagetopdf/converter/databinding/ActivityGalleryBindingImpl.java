/*
 * Builds the activity_gallery binding. One mapBindings pass locates the root and eighteen id'd
 * views, each slot is cast into the base constructor, and then the root's layout tag is cleared
 * and a first rebind is scheduled. The layout carries no variables or expressions, so the bind
 * cycle is a single dirty flag. invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it, each under the instance lock.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilia.imagetopdf.converter.R;

public class ActivityGalleryBindingImpl extends ActivityGalleryBinding {

  /**
   * The layout has no include tags to map, so this stays null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root; the ids below take the next slots in layout order.
    sViewsWithIds.put(R.id.toolBar, 1);
    sViewsWithIds.put(R.id.imgBack, 2);
    // The XML id title_text goes to slot 3, which the constructor casts into the titleText field.
    sViewsWithIds.put(R.id.title_text, 3);
    sViewsWithIds.put(R.id.linMain, 4);
    sViewsWithIds.put(R.id.folderName, 5);
    sViewsWithIds.put(R.id.imgAllFolder, 6);
    sViewsWithIds.put(R.id.relGalleryList, 7);
    sViewsWithIds.put(R.id.videoList, 8);
    sViewsWithIds.put(R.id.relAlbimList, 9);
    sViewsWithIds.put(R.id.videoListAlbums, 10);
    sViewsWithIds.put(R.id.progressBar, 11);
    sViewsWithIds.put(R.id.linSelections, 12);
    sViewsWithIds.put(R.id.txtCount, 13);
    sViewsWithIds.put(R.id.imgNext, 14);
    sViewsWithIds.put(R.id.recycler, 15);
    sViewsWithIds.put(R.id.frmMainBannerView, 16);
    sViewsWithIds.put(R.id.bannerView, 17);
    sViewsWithIds.put(R.id.frmShimmer, 18);
  }

  // bind flags
  private long mDirtyFlags = -1L;
  public ActivityGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots: the root plus the ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots come from the table above. For example, R.id.bannerView sits in slot 17, so
    // bindings[17] is the first argument, bannerView, and slot 0, the root, becomes rlContainer. A
    // view whose type differs from its cast fails here with ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[17]
        , (android.widget.TextView) bindings[5]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[18]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.card.MaterialCardView) bindings[14]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.ProgressBar) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        );
    // mapBindings and the mapper have finished with the layout/activity_gallery_0 tag, so it is
    // removed from the root.
    this.rlContainer.setTag(null);
    // Keeps this binding on the root so a later bind on that view returns it.
    setRootTag(root);
    // Sets the flag and requests the first pass, so hasPendingBindings is true right after
    // construction until that pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 1 is the only flag bit used; it also replaces the initial -1.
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
    // No observables are registered, so no field change ever triggers a rebind.
    return false;
  }
}
