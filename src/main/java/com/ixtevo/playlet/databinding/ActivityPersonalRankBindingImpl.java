/*
 * Finds the twenty-six id-bearing views of the personal-rank layout through a static id-to-slot
 * table, then casts each slot and passes it to the abstract binding in that class's parameter
 * order. There are no variables or expressions, so the only state is a dirty flag: invalidateAll
 * sets it, and executeBindings clears it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;

public class ActivityPersonalRankBindingImpl extends ActivityPersonalRankBinding  {

    /**
     * Null, so mapBindings treats no slot as an included layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view resource ids to slots 1 to 26, each used once; mapBindings puts the root in
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361959, 1);
        sViewsWithIds.put(2131362103, 2);
        sViewsWithIds.put(2131362014, 3);
        sViewsWithIds.put(2131363418, 4);
        sViewsWithIds.put(2131363473, 5);
        sViewsWithIds.put(2131362369, 6);
        sViewsWithIds.put(2131363141, 7);
        sViewsWithIds.put(2131362104, 8);
        sViewsWithIds.put(2131362015, 9);
        sViewsWithIds.put(2131363419, 10);
        sViewsWithIds.put(2131363474, 11);
        sViewsWithIds.put(2131362370, 12);
        sViewsWithIds.put(2131363142, 13);
        sViewsWithIds.put(2131362366, 14);
        sViewsWithIds.put(2131362102, 15);
        // Slot numbers do not follow field order. Slot 16 becomes personalRankBg1 and slot 3
        // becomes personalRankBg2, because the constructor passes bindings[16] before bindings[3].
        sViewsWithIds.put(2131362013, 16);
        sViewsWithIds.put(2131363417, 17);
        sViewsWithIds.put(2131363472, 18);
        sViewsWithIds.put(2131362368, 19);
        sViewsWithIds.put(2131363140, 20);
        sViewsWithIds.put(2131363288, 21);
        sViewsWithIds.put(2131363008, 22);
        sViewsWithIds.put(2131362558, 23);
        sViewsWithIds.put(2131363540, 24);
        sViewsWithIds.put(2131362417, 25);
        sViewsWithIds.put(2131363480, 26);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityPersonalRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 27 covers the root slot plus slots 1 to 26, so it must be one more than the
        // largest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; the remaining arguments are ordered to match the base
        // constructor's parameters, not slot numbers.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (View) bindings[14]
            , (View) bindings[19]
            , (View) bindings[6]
            , (View) bindings[12]
            , (AppCompatImageView) bindings[25]
            , (LinearLayout) bindings[23]
            , (RecyclerView) bindings[22]
            , (ShapeableImageView) bindings[20]
            , (ShapeableImageView) bindings[7]
            , (ShapeableImageView) bindings[13]
            , (Toolbar) bindings[21]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[26]
            , (View) bindings[24]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root, so later
        // lookups for that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings first runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, a long whose unsynchronized writes need not be atomic in
        // Java.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
