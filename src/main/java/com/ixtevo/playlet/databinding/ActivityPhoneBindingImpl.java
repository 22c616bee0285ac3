/*
 * Builds the phone-binding layout's binding. mapBindings fills a six-slot array: four slots go to
 * the base class's fields, slot 0 is the root LinearLayout, and slot 1, when present, is wrapped
 * through ItemTopTitleBinding.bind. The remaining methods only manage a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityPhoneBindingImpl extends ActivityPhoneBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Lists only slots 2 to 5; slot 1 is absent from this table, and sIncludes is null.
        sViewsWithIds.put(2131362225, 2);
        sViewsWithIds.put(2131362223, 3);
        sViewsWithIds.put(2131362350, 4);
        sViewsWithIds.put(2131363218, 5);
    }
    // views
    @Nullable
    public final ItemTopTitleBinding mboundView01;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, slot 1 and the four listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is passed before bindings[2], so slot 3 becomes bindPhoneEtCode and slot 2
        // becomes bindPhoneEtPhone.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        Object titleView = bindings[1];
        // If slot 1 holds nothing, mboundView01 stays null, so code reading it must check for null
        // first.
        this.mboundView01 = titleView != null ? ItemTopTitleBinding.bind((View) titleView) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 1 under the lock, because a long write
                // need not be atomic without it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings first clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This binding has no variable fields; true is returned for any id and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing can mark the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is evaluated; clearing the flag ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
