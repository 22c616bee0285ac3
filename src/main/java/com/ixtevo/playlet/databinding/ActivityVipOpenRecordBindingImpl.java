/*
 * Binds the VIP open-record layout. The library collects the root plus four id-mapped views into a
 * five-slot array. The private constructor hands the empty-state container, a child binding for
 * the included title bar, the list and the refresh layout to the parent, in that order. With no
 * variables or observed fields, executeBindings just resets the dirty flags under the lock.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevo.playlet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityVipOpenRecordBindingImpl extends ActivityVipOpenRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_layout, 1);
    // The include id fills slot 2 with the included layout's root view, which the constructor
    // wraps in its own binding.
    sViewsWithIds.put(R.id.include, 2);
    sViewsWithIds.put(R.id.rv_vip_open_record, 3);
    sViewsWithIds.put(R.id.sRefreshLayout, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityVipOpenRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityVipOpenRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , bindings[2] != null ? ItemTopTitleBinding.bind((View) bindings[2]) : null
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[4]
        );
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags without taking a local copy, since nothing depends on them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
