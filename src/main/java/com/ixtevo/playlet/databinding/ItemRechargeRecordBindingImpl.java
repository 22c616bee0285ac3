/*
 * Concrete binding for item_recharge_record that fills three text views from a RechargeRecordInfo:
 * the title, the coins with a plus sign in front, and the created time formatted by
 * util.DateUtils. setItem, and setVariable with id 1, store the record, set dirty bit 0x1 and
 * request a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the flags under
 * the lock and rewrites all three texts whenever either bit is set. When the record is null, it
 * passes null for each text.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixtevo.playlet.entity.RechargeRecordInfo;

public class ItemRechargeRecordBindingImpl extends ItemRechargeRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // None of the text views has an id entry; mapBindings finds all four slots without an id
    // table.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final TextView mboundView3;

  public ItemRechargeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root followed by the three text views, in the order title, coins and time.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemRechargeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-invalidate flag; bit 0x1 belongs to the item variable.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 1 matches the property id that setItem passes to notifyPropertyChanged; any other id
    // returns false.
    if (1 == variableId) {
      setItem((RechargeRecordInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable RechargeRecordInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      // The flags change under the same lock that executeBindings uses to read and reset them, so
      // an update made during a rebind is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 1 are notified before the rebind is requested.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RechargeRecordInfo item = mItem;
    String text1 = null;
    String text2 = null;
    String text3 = null;

    // 0x3 covers the item bit and the invalidate bit. A fresh instance (0x2) and a setItem call
    // (0x1) both give a non-zero result, so either one leads to an update.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        text1 = item.getTitle();
        // String concatenation turns a coins value of 50 into "+50".
        text2 = "+" + item.getCoins();
        // getCreated is multiplied by 1000 before formatting, so a created value of 60 reaches
        // DateUtils.format as 60000, with the flag true passed alongside.
        text3 = util.DateUtils.format(item.getCreated() * 1000, true);
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All three texts are written together, so a null record empties each of them.
      TextViewBindingAdapter.setText(this.mboundView1, text1);
      TextViewBindingAdapter.setText(this.mboundView2, text2);
      TextViewBindingAdapter.setText(this.mboundView3, text3);
    }
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
