/*
 * Concrete binding for a layout whose root is a LinearLayout and which holds a refresh layout, a
 * RecyclerView and a second LinearLayout. The constructor walks the view tree into a four-slot
 * array and hands the child views to the parent constructor. No variables or observable fields are
 * bound, so the dirty flag only records whether a rebind pass is still pending. The constructor's
 * invalidateAll sets that flag and schedules a pass, and executeBindings just clears it.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentVideoAutoPayBindingImpl extends FragmentVideoAutoPayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Child view ids and their index in the bindings array
    static {

        // Slot 0 is kept for the root view, which is why the child indices start at 1.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(2131363098, 1);

        sViewsWithIds.put(2131363067, 2);

        sViewsWithIds.put(2131362574, 3);

    }

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts with all bits set so the binding already counts as pending before the constructor
     * runs invalidateAll; 0 means nothing is left to bind.
     */
    public long dirtyFlags = -1L;

    public FragmentVideoAutoPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root at slot 0 plus the three children at slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentVideoAutoPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields; the casts read slots 3, 2 and 1 in the
        // order the parent constructor takes them.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = ((LinearLayout) bindings[0]);
        // The root's tag is cleared after mapping, then setRootTag stores this binding on the root
        // so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against a concurrent executeBindings; requestRebind is called
        // outside it.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // With no observed fields, a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write into the views; clearing the flag makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
