/*
 * Builds the activity_display_selected_image binding by giving each child id a slot, collecting
 * all views in one pass with mapBindings, and passing the slots to the superclass. No variable is
 * stored and executeBindings binds nothing, so the other methods only keep a dirty flag recording
 * whether a rebind is pending.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralvilia.imagetopdf.converter.R;

public class ActivityDisplaySelectedImageBindingImpl extends ActivityDisplaySelectedImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Child slots are 1 to 10 and the layout's root takes slot 0, which gives the 11 slots
        // passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.frmMainBannerView, 4);
        sViewsWithIds.put(R.id.frmShimmer, 5);
        sViewsWithIds.put(R.id.bannerView, 6);
        sViewsWithIds.put(R.id.imagesSample1, 7);
        sViewsWithIds.put(R.id.linMain, 8);
        sViewsWithIds.put(R.id.btnCreatePdf, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    public ActivityDisplaySelectedImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDisplaySelectedImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order: bannerView comes from slot 6,
        // btnCreatePdf from slot 9, and displayIamges from slot 0, the root.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (CardView) bindings[9]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (CardView) bindings[2]
            , (LinearLayout) bindings[8]
            , (ProgressBar) bindings[10]
            , (TextView) bindings[3]
            , (MaterialToolbar) bindings[1]
            );
        // Clears the root container's tag once its views have been collected.
        this.displayIamges.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit, then asks for a rebind outside the lock.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any id, yet true is returned for every call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
