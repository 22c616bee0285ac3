/*
 * Builds ActivityZhuanzhangBinding from an 11-slot array that mapBindings fills from a
 * LinearLayout-rooted tree. Slot 0 is the root and slots 2 to 10 come from sViewsWithIds. Slot 1
 * holds the included top-title view when it is present, and that view is wrapped in its own
 * ItemTopTitleBinding. With no variables or observable fields, mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it.
 */
package com.ixtevo.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityZhuanzhangBindingImpl extends ActivityZhuanzhangBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // This is null even though slot 1 is an included layout; the constructor binds that slot
        // itself through ItemTopTitleBinding.bind.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Mapping starts at slot 2 because the constructor reads slot 1 as the included title.
        sViewsWithIds.put(2131362875, 2);
        sViewsWithIds.put(2131363177, 3);
        sViewsWithIds.put(2131361996, 4);
        sViewsWithIds.put(2131361871, 5);
        sViewsWithIds.put(2131361995, 6);
        sViewsWithIds.put(2131361994, 7);
        sViewsWithIds.put(2131363221, 8);
        sViewsWithIds.put(2131363016, 9);
        sViewsWithIds.put(2131362043, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.ixtevo.playlet.databinding.ItemTopTitleBinding mboundView1;

    public ActivityZhuanzhangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 covers the root, the included title and nine mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityZhuanzhangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 10 and the spinner from slot 3; the order follows the
        // superclass parameters, not the slots.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // the included top title view may be absent
        Object topTitleView = bindings[1];
        // mboundView1 is null when slot 1 is empty, so code using it must check for null first.
        this.mboundView1 = topTitleView != null ? com.ixtevo.playlet.databinding.ItemTopTitleBinding.bind((View) topTitleView) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is a single flag bit, so setting it again while a rebind is pending just
                // keeps it pending.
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
     * Executes pending data bindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
