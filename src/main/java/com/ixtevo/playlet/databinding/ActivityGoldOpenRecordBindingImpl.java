/*
 * Concrete binding for activity_gold_open_record. mapBindings fills a four-slot array from the
 * view tree using sViewsWithIds. The constructor wraps slot 1 in an ItemTopTitleBinding before
 * handing all views to the parent. invalidateAll sets the dirty flag to 1 and executeBindings
 * clears it to 0; there are no variables or observed fields to track.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class ActivityGoldOpenRecordBindingImpl extends ActivityGoldOpenRecordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids map to slots 1 to 3 and slot 0 is the root, so mapBindings gets size 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362456, 1);
        sViewsWithIds.put(2131363225, 2);
        sViewsWithIds.put(2131363546, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityGoldOpenRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ActivityGoldOpenRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , bindings[1] != null ? ItemTopTitleBinding.bind((View) bindings[1]) : null
            , (TabLayout) bindings[2]
            , (ViewPager2) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on root for later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Starts as all ones; invalidateAll in the constructor then sets it to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
