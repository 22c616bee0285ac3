/*
 * Fills ActivityRechargeBinding from an inflated activity_recharge tree. mapBindings walks the
 * tree into nineteen slots, placing the root at 0 and each id from sViewsWithIds at its index, and
 * the private constructor casts slots 1 to 18 to the parent's parameter types in order. Nothing is
 * bound by expression, so the dirty flag guarded by this only marks whether a rebind is pending,
 * and executeBindings merely clears it.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevo.playlet.R;

public class ActivityRechargeBindingImpl extends ActivityRechargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each index here is the position of that view's argument in the super call: tv_balance at 1
    // becomes tvBalance, and tv_pay at 18 becomes tvPay.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_balance, 1);
    sViewsWithIds.put(R.id.rv_google_first, 2);
    sViewsWithIds.put(R.id.rv_paypal_first, 3);
    sViewsWithIds.put(R.id.rv_zhuanzhang_first, 4);
    sViewsWithIds.put(R.id.rv_google, 5);
    sViewsWithIds.put(R.id.rv_paypal, 6);
    sViewsWithIds.put(R.id.rv_zhuanzhang, 7);
    sViewsWithIds.put(R.id.ll_google_pay, 8);
    sViewsWithIds.put(R.id.img_sel_google, 9);
    sViewsWithIds.put(R.id.ll_paypal, 10);
    sViewsWithIds.put(R.id.img_sel_paypal, 11);
    sViewsWithIds.put(R.id.ll_zhuanzhang, 12);
    sViewsWithIds.put(R.id.img_sel_zhuanzhang, 13);
    sViewsWithIds.put(R.id.tv_total_coins, 14);
    sViewsWithIds.put(R.id.tv_coins, 15);
    sViewsWithIds.put(R.id.ll_give_coins, 16);
    sViewsWithIds.put(R.id.tv_give_coins, 17);
    sViewsWithIds.put(R.id.tv_pay, 18);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover the root and indexes 1 to 18; the count must stay one above the highest index
    // put in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[3]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[6]
        , (RecyclerView) bindings[7]
        , (LinearLayout) bindings[8]
        , (AppCompatImageView) bindings[9]
        , (LinearLayout) bindings[10]
        , (AppCompatImageView) bindings[11]
        , (LinearLayout) bindings[12]
        , (AppCompatImageView) bindings[13]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[15]
        , (LinearLayout) bindings[16]
        , (AppCompatTextView) bindings[17]
        , (AppCompatTextView) bindings[18]
        );
    // Slot 0 is the root LinearLayout, kept here rather than in the parent.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags in one locked block means an invalidateAll on another thread
      // either lands before and is consumed, or lands after and stays pending.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
