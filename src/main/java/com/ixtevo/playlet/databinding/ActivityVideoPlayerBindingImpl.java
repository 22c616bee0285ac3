/*
 * Binds the views of a video player layout to the typed fields of ActivityVideoPlayerBinding. The
 * two-argument constructor calls mapBindings to fill a 15-slot array, where slot 0 is the root and
 * slots 1 to 14 follow sViewsWithIds. It then hands off to the three-argument constructor, which
 * casts each slot and passes it up. The binding declares no variables, so invalidateAll,
 * hasPendingBindings and executeBindings only raise, test and clear dirtyFlags.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Null tells mapBindings there are no included sub-layouts to resolve.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots must be distinct and
        // lie in 1 to 14, below the size 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363533, 1);
        sViewsWithIds.put(2131362542, 2);
        sViewsWithIds.put(2131362414, 3);
        sViewsWithIds.put(2131363549, 4);
        sViewsWithIds.put(2131362115, 5);
        sViewsWithIds.put(2131363337, 6);
        sViewsWithIds.put(2131362386, 7);
        sViewsWithIds.put(2131363424, 8);
        sViewsWithIds.put(2131363539, 9);
        sViewsWithIds.put(2131362543, 10);
        sViewsWithIds.put(2131363134, 11);
        sViewsWithIds.put(2131363396, 12);
        sViewsWithIds.put(2131363397, 13);
        sViewsWithIds.put(2131363398, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is slot 0 for the root plus the 14 mapped slots. Mapping another view to slot 15
        // would require raising this to 16, or the array index would overflow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must match the ActivityVideoPlayerBinding constructor's
        // parameters, because position alone decides which field gets which view. The 0 is the
        // count of observable local fields, and nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Slot 0 is the root ConstraintLayout. Its tag is cleared, then setRootTag stores this
        // binding on root so the binding can later be found from the view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses. Setting it replaces the all-ones value
                // that the field initializer stored before the constructor body ran.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any variable id is reported as set, yet nothing is stored, since this class has no
            // variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered for observation, so no field change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind. After it, hasPendingBindings returns false
            // until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
