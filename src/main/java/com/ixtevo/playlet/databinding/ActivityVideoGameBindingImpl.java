/*
 * Concrete video game binding: the constructor maps the view tree into fifteen slots, passes slots
 * 1 to 14 to the parent's fields and keeps the ConstraintLayout root. Its only state is a dirty
 * flag. Construction sets it through invalidateAll, hasPendingBindings tests it and
 * executeBindings clears it, each under the object's lock.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityVideoGameBindingImpl extends ActivityVideoGameBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Fourteen ids map to slots 1 through 14, and slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363540, 1);
    sViewsWithIds.put(2131362417, 2);
    sViewsWithIds.put(2131362428, 3);
    sViewsWithIds.put(2131363538, 4);
    sViewsWithIds.put(2131363011, 5);
    sViewsWithIds.put(2131363008, 6);
    sViewsWithIds.put(2131363539, 7);
    sViewsWithIds.put(2131362543, 8);
    sViewsWithIds.put(2131363134, 9);
    sViewsWithIds.put(2131362561, 10);
    sViewsWithIds.put(2131363396, 11);
    sViewsWithIds.put(2131362560, 12);
    sViewsWithIds.put(2131363397, 13);
    sViewsWithIds.put(2131363398, 14);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Starting at -1 makes every bit dirty until the constructor sets the flag to 1.
   */
  public long mDirtyFlags = -1L;

  public ActivityVideoGameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 15 gives slots 0 through 14, matching the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public ActivityVideoGameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Argument order ties slots to fields: slot 2 goes to backButton, 3 to historyButton, 8 to
    // giftLayout, 12 to adsTypeLayout, 10 to flowerTypeLayout, 6 to recyclerView, 5 to
    // refreshLayout, 4 to viewFlipper, 7 to guideView and 1 to immersionView. For example, the
    // view whose id was put at 5 ends up as refreshLayout.
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (android.widget.ViewFlipper) bindings[4]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[1]
        );
    // The root's cast to ConstraintLayout requires the layout's top-level view to be that type.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Keeps this binding on the root so it can be retrieved from that view later.
    setRootTag(root);
    // Leaves the flag at 1 with a rebind requested, so a pending binding is reported right after
    // construction.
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
        // Any nonzero flag means a rebind is still due.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so the value is not stored and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are zero observed fields, so no change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // A rebind has no expressions to evaluate, so it only resets the flag to 0.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
