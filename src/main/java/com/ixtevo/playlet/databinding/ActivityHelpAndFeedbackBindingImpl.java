/*
 * Concrete binding for activity_help_and_feedback. mapBindings fills a 24-slot array from the
 * inflated tree, using sViewsWithIds to place each view. The constructor casts every slot into the
 * parent's fields and keeps the root ConstraintLayout from slot 0. setVariable stores nothing and
 * onFieldChange returns false, so mDirtyFlags only shows whether a pass is pending: invalidateAll
 * sets it to 1 and executeBindings clears it to 0.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityHelpAndFeedbackBindingImpl extends ActivityHelpAndFeedbackBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Keys are view ids and values are slots 1 to 23; slot 0 is the root. For example, value
        // 21 puts its view in bindings[21], which the constructor passes on as btnAddImg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363549, 1);
        sViewsWithIds.put(2131362469, 2);
        sViewsWithIds.put(2131362471, 3);
        sViewsWithIds.put(2131362470, 4);
        sViewsWithIds.put(2131362040, 5);
        sViewsWithIds.put(2131362251, 6);
        sViewsWithIds.put(2131362250, 7);
        sViewsWithIds.put(2131363423, 8);
        sViewsWithIds.put(2131362313, 9);
        sViewsWithIds.put(2131362064, 10);
        sViewsWithIds.put(2131362483, 11);
        sViewsWithIds.put(2131362484, 12);
        sViewsWithIds.put(2131362314, 13);
        sViewsWithIds.put(2131362065, 14);
        sViewsWithIds.put(2131362485, 15);
        sViewsWithIds.put(2131362486, 16);
        sViewsWithIds.put(2131362315, 17);
        sViewsWithIds.put(2131362066, 18);
        sViewsWithIds.put(2131362487, 19);
        sViewsWithIds.put(2131362488, 20);
        sViewsWithIds.put(2131362036, 21);
        sViewsWithIds.put(2131362254, 22);
        sViewsWithIds.put(2131362039, 23);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityHelpAndFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size: 23 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ActivityHelpAndFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. The casts must follow the parent constructor's parameter
        // order, and each index must equal that view's value in sViewsWithIds.
        super(bindingComponent, root, 0
            , (ImageView) bindings[21]
            , (TextView) bindings[23]
            , (LinearLayout) bindings[5]
            , (CardView) bindings[10]
            , (CardView) bindings[14]
            , (CardView) bindings[18]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[22]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[17]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (TextView) bindings[8]
            , (View) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on root so later lookups on
        // the view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all ones; this call narrows the flags to 1 and
        // schedules the first rebind.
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
        // Reads the flags under the same lock the writers use.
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
     * All ones after the initializer, 1 after invalidateAll in the constructor, 0 after
     * executeBindings; any nonzero value means a pass is pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
