/*
 * Binds a history row's views for a VideoInfo item through data binding. The row's views are
 * collected by resource id into a slot array, cast, and handed to the abstract parent. Pending
 * work is tracked in a dirty-flag bit mask guarded by the instance lock. setItem only stores the
 * item, and executeBindings only clears the mask, so no view content is written from the item
 * here.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VideoInfo;
import com.google.android.material.imageview.ShapeableImageView;

public class ItemVideoshelfHistoryBindingImpl extends ItemVideoshelfHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 has no id entry; the
        // constructor reads it as the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.thumbImage, 3);
    }

    public ItemVideoshelfHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count: the highest index used in sViewsWithIds is 3, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemVideoshelfHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Each cast must match the view type behind its slot, so
        // slot 2 is a TextView and slot 1 the ShapeableImageView.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks the full-invalidation flag and schedules a pass, so the binding reports pending
        // work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bit is dropped. 0x2 is flag 1 in the
                // mapping at the end of the class.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts as all ones, so a new instance
            // reports true even before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 1, so callers can tell that the variable was not
        // accepted.
        boolean variableSet = true;
        // 1 is the id of the "item" variable
        if (1 == variableId) {
            setItem((VideoInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VideoInfo Item) {
        this.mItem = Item;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask under the lock, so hasPendingBindings turns false; nothing is read
            // from mItem.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
