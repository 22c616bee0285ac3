/*
 * Fills ActivityRankBinding from an inflated activity_rank tree. mapBindings walks it into fifteen
 * slots, with the root at 0 and the fourteen ids from sViewsWithIds at 1 to 14, and the private
 * constructor casts each slot to the parent's parameter type in that order. Slot 1 holds the
 * included title bar's root view, which is wrapped in ItemTopTitleBinding rather than cast. The
 * dirty flag, guarded by a lock on this, only records that a rebind is pending.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixtevo.playlet.R;

public class ActivityRankBindingImpl extends ActivityRankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.include is the id on the included title bar, so slot 1 is a view to wrap, not a widget
    // field.
    sViewsWithIds.put(R.id.include, 1);
    sViewsWithIds.put(R.id.second_card, 2);
    sViewsWithIds.put(R.id.second_image, 3);
    sViewsWithIds.put(R.id.second_name, 4);
    sViewsWithIds.put(R.id.second_count, 5);
    sViewsWithIds.put(R.id.first_card, 6);
    sViewsWithIds.put(R.id.first_image, 7);
    sViewsWithIds.put(R.id.first_name, 8);
    sViewsWithIds.put(R.id.first_count, 9);
    sViewsWithIds.put(R.id.third_card, 10);
    sViewsWithIds.put(R.id.third_image, 11);
    sViewsWithIds.put(R.id.third_name, 12);
    sViewsWithIds.put(R.id.third_count, 13);
    sViewsWithIds.put(R.id.recyclerView, 14);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root plus the ids at 1 to 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , bindings[1] != null ? ItemTopTitleBinding.bind((View) bindings[1]) : null
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (ImageView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (LinearLayout) bindings[10]
        , (ImageView) bindings[11]
        , (TextView) bindings[12]
        , (TextView) bindings[13]
        , (RecyclerView) bindings[14]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets bit 0 and asks for a rebind; executeBindings then only clears the flag, since this
    // binding sets no view values.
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
