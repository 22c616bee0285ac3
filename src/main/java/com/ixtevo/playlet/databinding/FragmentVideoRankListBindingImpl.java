/*
 * Provides the concrete binding for FragmentVideoRankListBinding. It resolves the root and one
 * list view into an indexed array and passes the list to the parent constructor. The layout has no
 * variables and no observed fields, so a rebind only flips dirtyFlags from nonzero to 0 and
 * touches no view.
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

public class FragmentVideoRankListBindingImpl extends FragmentVideoRankListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Holds a single entry that puts the list's id in slot 1. Slot 0 is the root, so mapBindings
     * is asked for 2 slots.
     */
    @Nullable
    public static final SparseIntArray sparseIntArray;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Stays nonzero, starting at -1 and later 1, until executeBindings sets it to 0;
     * hasPendingBindings reports exactly that state.
     */
    public long dirtyFlags = -1L;

    static {
        (sparseIntArray = new SparseIntArray()).put(2131363086, 1);
    }

    public FragmentVideoRankListBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sparseIntArray));
    }

    public FragmentVideoRankListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[1] becomes rankList because of the slot number in the table above. Passing 0 as
        // the field count means nothing is observed.
        super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag; setRootTag then stores this binding on the root view for later
        // lookup from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks the base class for a rebind before the first frame,
        // although no values need binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is accepted and its value is discarded.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change can never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears the flag inside the same lock that invalidateAll and hasPendingBindings use.
            this.dirtyFlags = 0L;
            return;
        }
    }
}
