/*
 * Concrete binding for item_load_more that hands the text view with id text to the parent binding
 * and tracks a nullable Integer load state. setLoadState stores the value in loadState, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. setVariable rejects every id by
 * returning false, so the state can only be set through setLoadState. executeBindings clears all
 * flags under the lock and writes nothing to the views.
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
import com.ixtevo.playlet.R;

public class ItemLoadMoreBindingImpl extends ItemLoadMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The text view is slot 1; slot 0 is the root.
    sViewsWithIds.put(R.id.text, 1);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemLoadMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: root and text view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemLoadMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full-invalidate flag; setLoadState sets bit 0x1.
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
    return false;
  }

  @Override
  public void setLoadState(@Nullable Integer LoadState) {
    this.loadState = LoadState;
    // The flags change under the same lock that executeBindings uses to reset them.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // No property-change notification is sent before the rebind request.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flags to 0 makes hasPendingBindings return false until the next setLoadState
      // or invalidateAll.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
