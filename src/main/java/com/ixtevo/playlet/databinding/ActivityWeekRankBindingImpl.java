/*
 * Fills ActivityWeekRankBinding's eight view fields from a tree rooted at a FrameLayout.
 * mapBindings walks the root into a 9-slot array, keeping the root in slot 0 and placing each id
 * from sViewsWithIds at its listed slot. The three-argument constructor then casts those slots in
 * superclass parameter order. No variables or observable fields exist, so pending work is only a
 * nonzero mDirtyFlags, which is read and written under the instance lock.
 */
package com.ixtevo.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWeekRankBindingImpl extends ActivityWeekRankBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // There are no included layouts, so mapBindings resolves no nested bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131361959, 1);
        sViewsWithIds.put(2131363481, 2);
        sViewsWithIds.put(2131363288, 3);
        sViewsWithIds.put(2131363008, 4);
        sViewsWithIds.put(2131362558, 5);
        sViewsWithIds.put(2131363540, 6);
        sViewsWithIds.put(2131362417, 7);
        sViewsWithIds.put(2131363480, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityWeekRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array length of 9 covers slots 0 through 8, all of which are read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityWeekRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // appBar comes from slot 1 and tvTitle1 from slot 2, while tvTitle comes from slot 8; each
        // cast must follow sViewsWithIds, not field order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Drops the root's plain tag; setRootTag then keys this binding to the root so later
        // lookups on that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 rather than combining bits is enough, since one flag stands for all
                // pending work.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a field change never requests a rebind.
        return false;
    }

    /**
     * Executes pending data bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step here: no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
