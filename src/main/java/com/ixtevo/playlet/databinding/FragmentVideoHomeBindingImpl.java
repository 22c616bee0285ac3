/*
 * Concrete binding for fragment_video_home. The two-argument constructor collects the root and the
 * twelve views with ids into a 13-slot array in one pass of mapBindings. The array constructor
 * casts each slot to its type and passes the results to the abstract parent. With no variables and
 * no observed fields, the rebind cycle only tracks a dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it, each under the
 * instance lock.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevo.playlet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentVideoHomeBindingImpl extends FragmentVideoHomeBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots are numbered from 1 in this order. Slot 0 holds the root, which has no entry in this
    // map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearToolbar, 1);
    sViewsWithIds.put(R.id.viewStatusBar, 2);
    sViewsWithIds.put(R.id.llSearch, 3);
    sViewsWithIds.put(R.id.tvSearchTip, 4);
    sViewsWithIds.put(R.id.cardCategory, 5);
    sViewsWithIds.put(R.id.motionLayout, 6);
    sViewsWithIds.put(R.id.refresh, 7);
    sViewsWithIds.put(R.id.recyclerView, 8);
    sViewsWithIds.put(R.id.llFloat, 9);
    sViewsWithIds.put(R.id.tvFloat, 10);
    sViewsWithIds.put(R.id.imgGame, 11);
    sViewsWithIds.put(R.id.guideLine, 12);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentVideoHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public FragmentVideoHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // guideLine from slot 12 comes second and linearToolbar from slot 1 comes fourth, because the
    // argument order follows the parent's parameter list, not slot order.
    super(bindingComponent, root, 0
        , (CardView) bindings[5]
        , (Guideline) bindings[12]
        , (AppCompatImageView) bindings[11]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[9]
        , (CardView) bindings[3]
        , (MotionLayout) bindings[6]
        , (RecyclerView) bindings[8]
        , (SmartRefreshLayout) bindings[7]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[4]
        , (View) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no field change ever triggers a rebind, consistent with the zero local
    // fields passed to the parent.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing. No variable affects these views.
        return true;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
