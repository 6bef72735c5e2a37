/*
 * Fills the activity_complete binding from one pass over the view tree: sViewsWithIds gives each
 * child id a slot number, mapBindings collects the views into a 19-slot array, and the private
 * constructor hands the slots to the superclass. No variable is stored and executeBindings binds
 * nothing, so the remaining methods only keep a dirty flag recording whether a rebind was
 * requested. That flag is guarded by synchronizing on the binding in each place it is read or
 * written.
 */
package com.ralvilia.imagetopdf.converter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ralvilia.imagetopdf.converter.R;

public class ActivityCompleteBindingImpl extends ActivityCompleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the layout's root, which is not in this table, so child slots run from 1 to
        // 18 and mapBindings is given 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.successFully, 3);
        sViewsWithIds.put(R.id.cardMain, 4);
        sViewsWithIds.put(R.id.cards, 5);
        sViewsWithIds.put(R.id.img, 6);
        sViewsWithIds.put(R.id.txtName, 7);
        sViewsWithIds.put(R.id.txtSize, 8);
        sViewsWithIds.put(R.id.txtDate, 9);
        sViewsWithIds.put(R.id.cardView, 10);
        sViewsWithIds.put(R.id.shareLayout, 11);
        sViewsWithIds.put(R.id.linShare, 12);
        sViewsWithIds.put(R.id.linWhatsapp, 13);
        sViewsWithIds.put(R.id.linGmail, 14);
        sViewsWithIds.put(R.id.cardMore, 15);
        sViewsWithIds.put(R.id.notGood, 16);
        sViewsWithIds.put(R.id.good, 17);
        sViewsWithIds.put(R.id.progressBar, 18);
    }

    public ActivityCompleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before this object exists, so the views are located once and passed on
        // as an array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCompleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the superclass parameter order, not slot order: cardMain comes from
        // slot 4, good from slot 17, and rlContainer from slot 0, the root.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (CardView) bindings[15]
            , (MaterialCardView) bindings[10]
            , (MaterialCardView) bindings[5]
            , (CardView) bindings[17]
            , (ImageView) bindings[6]
            , (CardView) bindings[2]
            , (MaterialCardView) bindings[14]
            , (MaterialCardView) bindings[12]
            , (MaterialCardView) bindings[13]
            , (CardView) bindings[16]
            , (ProgressBar) bindings[18]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[11]
            , (CardView) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the tag on the root container once its views have been collected.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it and requesting a rebind schedules one
                // run of executeBindings.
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
            // Nothing is bound, so a rebind only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the local field count passed up is 0, so a change never
        // triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
