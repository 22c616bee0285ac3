/*
 * Binds the views of ActivityVipBinding's layout, a LinearLayout root with 25 id-bearing
 * descendants, to the superclass fields. The two-argument constructor calls mapBindings over root
 * to fill a 26-slot array: slot 0 is the root and slots 1 to 25 come from sViewsWithIds. The
 * three-argument constructor then casts and forwards each slot, stores the root, tags it and
 * requests an initial rebind. With no variables or observed fields, later rebinds only clear
 * dirtyFlags; invalidateAll raises it and hasPendingBindings tests it.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityVipBindingImpl extends ActivityVipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // view ids mapped to their index in the bindings array
    static {
        // Null because the layout has no included sub-layouts for mapBindings to expand.
        sIncludes = null;
        // Slots must be distinct and at most 25. A repeated slot would leave one field null, and a
        // slot of 26 or more would overflow the array sized in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363549, 1);  // viewStatusBar
        sViewsWithIds.put(2131362417, 2);  // imgBack
        sViewsWithIds.put(2131363480, 3);  // tvTitle
        sViewsWithIds.put(2131362424, 4);  // imgCustomer
        sViewsWithIds.put(2131363140, 5);  // shapeAvatarNo1
        sViewsWithIds.put(2131363497, 6);  // tvVipTime
        sViewsWithIds.put(2131363448, 7);  // tvRecord
        sViewsWithIds.put(2131362595, 8);  // llVip
        sViewsWithIds.put(2131363066, 9);  // recyclerView
        sViewsWithIds.put(2131362596, 10); // llVipPaypal
        sViewsWithIds.put(2131363085, 11); // recyclerViewPaypal
        sViewsWithIds.put(2131362597, 12); // llVipZhuanzhang
        sViewsWithIds.put(2131363097, 13); // recyclerViewZhuanzhang
        sViewsWithIds.put(2131362968, 14); // playType
        sViewsWithIds.put(2131363558, 15); // vipGooglePayLayout
        sViewsWithIds.put(2131362359, 16); // googlePay
        sViewsWithIds.put(2131362412, 17); // imgSelPay
        sViewsWithIds.put(2131363560, 18); // vipPaypalLayout
        sViewsWithIds.put(2131362951, 19); // paypalPay
        sViewsWithIds.put(2131362411, 20); // imgPaypalSelPay
        sViewsWithIds.put(2131363561, 21); // vipZhuanzhangLayout
        sViewsWithIds.put(2131363596, 22); // zhuanzhangPay
        sViewsWithIds.put(2131362413, 23); // imgZhuanzhangSelPay
        sViewsWithIds.put(2131362190, 24); // dingyueDescription
        sViewsWithIds.put(2131363432, 25); // tvPay
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the root slot 0 plus the 25 mapped slots. Adding a 26th mapped view means raising
        // this to 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public ActivityVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order. For
        // example, bindings[24] is passed first and fills dingyueDescription, while bindings[1] is
        // passed 21st and fills viewStatusBar. Each cast type must match the real view class in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.View) bindings[1]
            , (com.android.baselib.widget.roundview.SmartRoundLinearLayout) bindings[15]
            , (com.android.baselib.widget.roundview.SmartRoundLinearLayout) bindings[18]
            , (com.android.baselib.widget.roundview.SmartRoundLinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        // Slot 0 is the root itself; its tag is cleared and then replaced with this binding by
        // setRootTag.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must come after all fields are assigned, so the rebind it schedules works on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones initial value; no other bit is ever set here.
                dirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, either all ones before the constructor finishes or 0x1 after
            // invalidateAll, mean a rebind is still due.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id but keeps nothing, as this binding holds no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed local fields, so no change notification can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work a rebind does: reset the flags to 0 under the lock shared with
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
