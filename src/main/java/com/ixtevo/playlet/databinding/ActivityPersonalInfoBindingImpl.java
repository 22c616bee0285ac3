/*
 * Locates the views of the personal-info layout and hands them to the abstract binding; the layout
 * has no variables or expressions to evaluate. A static table maps each view id to a slot in the
 * array that mapBindings fills. The constructor casts each slot to the type of the matching field
 * and passes the slots in the base class's parameter order. The only state is a dirty flag:
 * invalidateAll sets it, and executeBindings clears it.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.widget.roundview.SmartRoundLinearLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding {

    /**
     * Null because this layout maps no included layouts; mapBindings receives it unchanged.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. Slot 0 is not
        // listed because mapBindings puts the layout root there. Slots 1 to 16 each appear once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362558, 1);
        sViewsWithIds.put(2131363549, 2);
        sViewsWithIds.put(2131362417, 3);
        sViewsWithIds.put(2131362548, 4);
        sViewsWithIds.put(2131363461, 5);
        sViewsWithIds.put(2131363388, 6);
        sViewsWithIds.put(2131363518, 7);
        sViewsWithIds.put(2131362116, 8);
        // Tracing one entry: the view whose id maps to 9 lands in bindings[9]. The constructor
        // passes it as tvUserName, and the base class stores it as personalTvUserName.
        sViewsWithIds.put(2131363486, 9);
        sViewsWithIds.put(2131362095, 10);
        sViewsWithIds.put(2131363394, 11);
        sViewsWithIds.put(2131362089, 12);
        sViewsWithIds.put(2131363349, 13);
        sViewsWithIds.put(2131362334, 14);
        sViewsWithIds.put(2131363134, 15);
        sViewsWithIds.put(2131362451, 16);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityPersonalInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 17 is the root slot plus the 16 listed slots, so it must be one more
        // than the largest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // bindings[12] comes first because it becomes birthdayLayout. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[14]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[16]
            , (SmartRoundLinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (ShapeableImageView) bindings[15]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (View) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root, so later
        // lookups for that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and requests a rebind, so executeBindings runs
        // once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A long field is read and written only under this lock, because unsynchronized long
        // writes need not be atomic in Java.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until the first executeBindings, because the flag is
        // never zero before then.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
