/*
 * Concrete task review binding: the constructor maps the view tree into five slots, wraps slot 1
 * in an ItemTopTitleBinding and hands the rest to the parent's fields. The dirty flag is the only
 * state. It is set on construction, reported by hasPendingBindings and reset by executeBindings.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityTaskReviewBindingImpl extends ActivityTaskReviewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 are all filled from view ids, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362455, 1);
    sViewsWithIds.put(2131363011, 2);
    sViewsWithIds.put(2131363010, 3);
    sViewsWithIds.put(2131362574, 4);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ActivityTaskReviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 5 covers slots 0 through 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  public ActivityTaskReviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes the title binding, or null when that slot is empty. Slot 4 feeds
    // noContentLayout, slot 3 feeds recyclerView and slot 2 feeds refreshLayout.
    super(bindingComponent, root, 0, bindings[1] != null ? ItemTopTitleBinding.bind((android.view.View) bindings[1]) : null, (android.widget.LinearLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    // After this call the flag equals 1 and a rebind is queued.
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
        // A flag of 0 means executeBindings has run since the last invalidation.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables here, so every id is reported as accepted without storing anything.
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
      // With no bound expressions, executing bindings only resets the flag.
      mDirtyFlags = 0;
    }
  }
}
