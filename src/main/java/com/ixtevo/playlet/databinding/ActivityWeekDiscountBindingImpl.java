/*
 * Wraps an inflated view tree rooted at a LinearLayout and passes eight of its views to the typed
 * fields of ActivityWeekDiscountBinding. The two-argument constructor has mapBindings fill a
 * 9-slot array, with the root in slot 0 and the ids in sViewsWithIds in slots 1 to 8. The other
 * constructor then casts each slot to its field. Nothing is bound, so mDirtyFlags is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package com.ixtevo.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityWeekDiscountBindingImpl extends ActivityWeekDiscountBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers index the array that the three-argument constructor reads, so each one must
     * match a cast there.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363540, 1);
        sViewsWithIds.put(2131363055, 2);
        sViewsWithIds.put(2131363058, 3);
        sViewsWithIds.put(2131363062, 4);
        sViewsWithIds.put(2131363008, 5);
        sViewsWithIds.put(2131362241, 6);
        sViewsWithIds.put(2131363480, 7);
        sViewsWithIds.put(2131362417, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityWeekDiscountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root's slot 0 plus the eight ids above, which is one more than the highest slot
        // used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityWeekDiscountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the first view comes
        // from slot 6 and the last from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.android.baselib.widget.roundview.SmartRoundTextView) bindings[2]
            , (com.android.baselib.widget.roundview.SmartRoundTextView) bindings[3]
            , (com.android.baselib.widget.roundview.SmartRoundTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes last so that the first rebind is requested only after every field is set.
        invalidateAll();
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
        // This is true from construction until executeBindings first runs, since invalidateAll
        // leaves the flag at 1.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, yet every variableId is reported as set and nothing is
        // stored.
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
