/*
 * Builds a concrete data binding for a layout with a FrameLayout root and forty child views found
 * by id, and tracks whether a rebind is pending. The static table maps each view id to a slot in a
 * 41-entry array that mapBindings fills from the inflated tree. The second constructor casts each
 * slot to its view type and hands the views to the superclass in a fixed order. Pending state
 * lives in mDirtyFlags: invalidateAll sets it and schedules a rebind, hasPendingBindings reads it,
 * and executeBindings clears it without touching any view.
 */
package com.ixtevo.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        // A null value tells mapBindings that there are no included layouts to resolve.
        sIncludes = null;
        // Slots run from 1 to 40, each used once, so slot 0 stays free for the root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362891, 1);
        sViewsWithIds.put(2131363519, 2);
        sViewsWithIds.put(2131362606, 3);
        sViewsWithIds.put(2131363559, 4);
        sViewsWithIds.put(2131363374, 5);
        sViewsWithIds.put(2131362607, 6);
        sViewsWithIds.put(2131363192, 7);
        sViewsWithIds.put(2131363367, 8);
        sViewsWithIds.put(2131362425, 9);
        sViewsWithIds.put(2131363196, 10);
        sViewsWithIds.put(2131363497, 11);
        sViewsWithIds.put(2131362540, 12);
        sViewsWithIds.put(2131363143, 13);
        sViewsWithIds.put(2131362546, 14);
        sViewsWithIds.put(2131363008, 15);
        sViewsWithIds.put(2131362087, 16);
        sViewsWithIds.put(2131362505, 17);
        sViewsWithIds.put(2131363286, 18);
        sViewsWithIds.put(2131363285, 19);
        sViewsWithIds.put(2131362107, 20);
        sViewsWithIds.put(2131362480, 21);
        sViewsWithIds.put(2131362101, 22);
        sViewsWithIds.put(2131362482, 23);
        sViewsWithIds.put(2131362557, 24);
        sViewsWithIds.put(2131362088, 25);
        sViewsWithIds.put(2131362502, 26);
        sViewsWithIds.put(2131362098, 27);
        sViewsWithIds.put(2131362489, 28);
        sViewsWithIds.put(2131362113, 29);
        sViewsWithIds.put(2131362498, 30);
        sViewsWithIds.put(2131362558, 31);
        sViewsWithIds.put(2131363549, 32);
        sViewsWithIds.put(2131362100, 33);
        sViewsWithIds.put(2131362437, 34);
        sViewsWithIds.put(2131362339, 35);
        sViewsWithIds.put(2131362093, 36);
        sViewsWithIds.put(2131363539, 37);
        sViewsWithIds.put(2131363390, 38);
        sViewsWithIds.put(2131363410, 39);
        sViewsWithIds.put(2131362426, 40);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    /**
     * 41 is the array length, covering slots 0 through 40, which matches the highest index in
     * sViewsWithIds.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's parameter list, and each cast
        // must match the view found in that slot, or a ClassCastException is thrown. For example,
        // id 2131362087 maps to slot 16 in the table above, and bindings[16] becomes the first
        // ConstraintLayout argument. The 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (com.android.baselib.ui.widget.conner.TipView) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[13]
            , (com.android.baselib.widget.roundview.SmartRoundConstraintLayout) bindings[7]
            , (com.android.baselib.widget.roundview.SmartRoundConstraintLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        // Slot 0 holds the root view found by mapBindings. Its tag is cleared before setRootTag
        // stores this binding on the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point mDirtyFlags holds all ones from its initializer, which ran after the
        // superclass constructor returned. invalidateAll narrows it to 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with executeBindings clearing the flag on
        // another thread.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from construction until executeBindings runs, because only the
        // initializer and invalidateAll write a nonzero value and only executeBindings writes
        // zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id and value, including null, is accepted and reported as set, and nothing
        // is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notification leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind: no view is updated here, and hasPendingBindings
        // turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
