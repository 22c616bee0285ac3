/*
 * Maps the inflated welfare layout into twelve slots and gives nine of them to the parent class.
 * Slot 0 is the root FrameLayout, slot 1 an inner LinearLayout, and slot 2 a merged section that
 * is bound through MergeSignBinding only when present. There are no binding variables, so the
 * dirty flag only records whether executeBindings has yet to run after invalidateAll.
 */
package com.ixtevo.playlet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtevo.playlet.R;

public class FragmentWelfareBindingImpl extends FragmentWelfareBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers do not follow the order of the superclass arguments: rv_daily sits in
        // slot 9 but is the fifth view passed, and tv_sign_coins sits in slot 4 but is the eighth.
        // Adding a view means keeping this map, the array size and the cast position in step.
        sViewsWithIds.put(R.id.linear_coins, 3);
        sViewsWithIds.put(R.id.tv_sign_coins, 4);
        sViewsWithIds.put(R.id.linear_daily_ads, 5);
        sViewsWithIds.put(R.id.view_task_review, 6);
        sViewsWithIds.put(R.id.rv_daily_ad, 7);
        sViewsWithIds.put(R.id.linear_fold_banner_ad, 8);
        sViewsWithIds.put(R.id.rv_daily, 9);
        sViewsWithIds.put(R.id.ll_new_task, 10);
        sViewsWithIds.put(R.id.rv_new_comer, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    /**
     * Nullable because slot 2 may be empty after mapping, and in that case no sub-binding is
     * created.
     */
    @Nullable
    public final com.ixtevo.playlet.databinding.MergeSignBinding mboundView2;

    public FragmentWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 covers the root, the inner LinearLayout, the merged section in slot 2 and the nine
        // id-mapped views in slots 3 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public FragmentWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Slots 0 and 1 have their tags cleared, and setRootTag then attaches this binding to
        // root.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        // The null check keeps bind from being called with an absent view; mboundView2 stays null
        // instead.
        Object mergeSignView = bindings[2];
        this.mboundView2 = mergeSignView != null ? com.ixtevo.playlet.databinding.MergeSignBinding.bind((View) mergeSignView) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, and requestRebind runs after the lock is
                // released.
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
        // No variables exist, so nothing is stored, but true is returned for any id.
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
            // Nothing is written to the views; clearing the flag is all that makes
            // hasPendingBindings report false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
