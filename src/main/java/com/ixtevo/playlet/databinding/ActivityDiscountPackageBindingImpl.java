/*
 * Builds the concrete binding for activity_discount_package. mapBindings walks the inflated tree
 * and fills an Object array, using sViewsWithIds to pick each view's slot. The constructor then
 * casts every slot into the matching parent field. setVariable stores nothing and onFieldChange
 * returns false, so mDirtyFlags only records whether a binding pass is pending: the constructor
 * marks it through invalidateAll, and executeBindings clears it.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ActivityDiscountPackageBindingImpl extends ActivityDiscountPackageBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is its slot in the array that mapBindings fills.
        // Slot 0 holds the root, so values start at 1. For example, value 20 puts its view in
        // bindings[20], which the constructor passes on as dingyueDes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363540, 1);
        sViewsWithIds.put(2131362417, 2);
        sViewsWithIds.put(2131362424, 3);
        sViewsWithIds.put(2131362595, 4);
        sViewsWithIds.put(2131363066, 5);
        sViewsWithIds.put(2131362596, 6);
        sViewsWithIds.put(2131363085, 7);
        sViewsWithIds.put(2131362597, 8);
        sViewsWithIds.put(2131363097, 9);
        sViewsWithIds.put(2131362968, 10);
        sViewsWithIds.put(2131363558, 11);
        sViewsWithIds.put(2131362359, 12);
        sViewsWithIds.put(2131362412, 13);
        sViewsWithIds.put(2131363560, 14);
        sViewsWithIds.put(2131362951, 15);
        sViewsWithIds.put(2131362411, 16);
        sViewsWithIds.put(2131363561, 17);
        sViewsWithIds.put(2131363596, 18);
        sViewsWithIds.put(2131362413, 19);
        sViewsWithIds.put(2131362190, 20);
        sViewsWithIds.put(2131363432, 21);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityDiscountPackageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: the root in slot 0 plus the 21 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityDiscountPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts must follow the parent constructor's parameter
        // order, and each index must equal the value given for that view's id in sViewsWithIds.
        super(bindingComponent, root, 0
            , (TextView) bindings[20]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[19]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (AppCompatImageView) bindings[15]
            , (AppCompatTextView) bindings[10]
            , (RecyclerView) bindings[5]
            , (RecyclerView) bindings[7]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[21]
            , (View) bindings[1]
            , (CardView) bindings[11]
            , (CardView) bindings[14]
            , (CardView) bindings[17]
            , (AppCompatImageView) bindings[18]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root so a later lookup on
        // that view finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By now the initializer, which runs right after the super call, has set mDirtyFlags to
        // all ones; this call narrows it to 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
     * Any nonzero value means a pass is pending. The sequence is: all ones after the initializer,
     * 1 after invalidateAll in the constructor, 0 after executeBindings.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
