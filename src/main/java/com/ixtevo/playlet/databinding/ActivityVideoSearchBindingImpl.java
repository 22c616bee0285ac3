/*
 * Binds the views of a video search layout to the fields of ActivityVideoSearchBinding. The
 * two-argument constructor runs mapBindings over root to build a 17-slot array: slot 0 is the root
 * LinearLayout and slots 1 to 16 are the ids in sViewsWithIds. The three-argument constructor
 * casts each slot to the type its superclass parameter expects. No variables are declared, so the
 * rebind cycle only sets dirtyFlags in invalidateAll, checks it in hasPendingBindings and clears
 * it in executeBindings.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoSearchBindingImpl extends ActivityVideoSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // No included layouts, so mapBindings has nothing to nest.
        sIncludes = null;
        // Slot numbers must be distinct and stay below the array size given to mapBindings. A
        // repeated slot would let one view overwrite another in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363035, 1);  // rlBack
        sViewsWithIds.put(2131362253, 2);  // etSearch
        sViewsWithIds.put(2131362446, 3);  // imgSearchDelete
        sViewsWithIds.put(2131363455, 4);  // tvSearch
        sViewsWithIds.put(2131362579, 5);  // llHot
        sViewsWithIds.put(2131362578, 6);  // llHistorySearch
        sViewsWithIds.put(2131363359, 7);  // tvClear
        sViewsWithIds.put(2131362378, 8);  // historyGroup
        sViewsWithIds.put(2131363541, 9);  // viewLayout
        sViewsWithIds.put(2131362385, 10); // hotSearchGroup
        sViewsWithIds.put(2131363078, 11); // rvHotSearch
        sViewsWithIds.put(2131362582, 12); // llOther
        sViewsWithIds.put(2131363084, 13); // rvOtherSearch
        sViewsWithIds.put(2131363038, 14); // rlHasContent
        sViewsWithIds.put(2131363098, 15); // sRefreshLayout
        sViewsWithIds.put(2131363090, 16); // rvSearchContent
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityVideoSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus 16 mapped views. For example, the last mapping puts slot 16 at
        // bindings[16], which is the highest valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityVideoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor order, not the slot order. For example,
        // bindings[2] comes first and bindings[1] comes eighth. Reordering the casts would attach
        // views to the wrong fields, or throw ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (com.google.android.material.chip.ChipGroup) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // Slot 0 holds the root; its tag is cleared before setRootTag stores this binding on root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the rebind it requests never sees a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 overwrites the all-ones starting value and is the only bit this binding
                // uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads and writes of dirtyFlags happen under the same lock, so a rebind clearing the
            // flags can't race this check.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing the value; the class holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so this always returns false and never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views; resetting the flags to 0 ends the pending state.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
