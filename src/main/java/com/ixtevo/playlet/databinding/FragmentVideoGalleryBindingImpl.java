/*
 * Concrete binding for fragment_video_gallery. It fills an array with the layout's views and meets
 * the ViewDataBinding rebind contract without any variables or expressions. The two-argument
 * constructor walks the view tree once through mapBindings; the array constructor then hands the
 * slots to the parent and marks the binding dirty. mDirtyFlags is the only state. invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it,
 * each under the instance lock.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtevo.playlet.R;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentVideoGalleryBindingImpl extends FragmentVideoGalleryBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is reserved for the
    // root layout, so these indices start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager2, 1);
    sViewsWithIds.put(R.id.viewGuide, 2);
    sViewsWithIds.put(R.id.linearGift, 3);
    sViewsWithIds.put(R.id.shapeAvatar, 4);
    sViewsWithIds.put(R.id.tvGiftCoins, 5);
    sViewsWithIds.put(R.id.tvGiftDrama, 6);
    sViewsWithIds.put(R.id.tvGiftVotes, 7);
  }
  @NonNull
  public final ConstraintLayout mboundView0;

  public FragmentVideoGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 8 slots: the root at 0 plus the seven ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentVideoGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (ShapeableImageView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (View) bindings[2]
        , (ViewPager2) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the layout tag left on the root. setRootTag then stores this binding on the root so
    // it can be looked up later.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
