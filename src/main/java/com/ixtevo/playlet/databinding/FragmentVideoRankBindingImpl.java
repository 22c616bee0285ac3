/*
 * Supplies the concrete binding behind FragmentVideoRankBinding. It maps the layout's views into
 * an array and passes them to the abstract parent by index. The layout declares no variables, so
 * the binding cycle only tracks a dirty flag: the constructor marks it dirty, and executeBindings
 * clears it without setting anything on a view.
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

public class FragmentVideoRankBindingImpl extends FragmentVideoRankBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps four view ids to slots 1 to 4 of the array that mapBindings fills. Slot 0 holds the
     * root, which is why mapBindings is asked for 5 slots.
     */
    @Nullable
    public static final SparseIntArray sparseIntArray;

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * A nonzero value means bindings are pending. It starts at -1, invalidateAll sets it to 1, and
     * executeBindings clears it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        (sparseIntArray = new SparseIntArray()).put(2131363549, 1);
        sparseIntArray.put(2131363011, 2);
        sparseIntArray.put(2131363008, 3);
        sparseIntArray.put(2131362241, 4);
    }

    public FragmentVideoRankBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseIntArray));
    }

    public FragmentVideoRankBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots map to fields through the table: the id put with 1 fills statusBarView, 2 fills
        // refreshLayout, 3 fills recyclerView and 4 fills emptyLayout. Changing one side requires
        // the other to match. The 0 passed means no fields are observed.
        super(bindingComponent, root, 0, (LinearLayout)bindings[4], (RecyclerView)bindings[3], (SmartRefreshLayout)bindings[2], (View)bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so it can
        // be retrieved from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks the base class for a rebind, even though executeBindings
        // has nothing to set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written only under this instance's lock, here and in
        // hasPendingBindings and executeBindings.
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
        // No variables exist, so the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change can ever call for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag under the lock, which ends the pending state that
        // hasPendingBindings reports.
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }
}
