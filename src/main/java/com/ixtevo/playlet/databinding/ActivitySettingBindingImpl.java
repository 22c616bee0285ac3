/*
 * Concrete settings binding: its constructor maps the view tree into a thirteen-slot array, passes
 * the slots to the parent's fields and keeps the root view plus an optional included title
 * binding. No variables or observed fields exist, so rebinding only moves one dirty flag.
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, all under the
 * object's own lock.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each entry pairs a view id with the array slot that mapBindings fills. For example, the view
    // whose id is put at slot 4 later becomes accountSafe. Slots 0 and 1 have no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363520, 2);
    sViewsWithIds.put(2131363557, 3);
    sViewsWithIds.put(2131361870, 4);
    sViewsWithIds.put(2131363534, 5);
    sViewsWithIds.put(2131362121, 6);
    sViewsWithIds.put(2131362059, 7);
    sViewsWithIds.put(2131363516, 8);
    sViewsWithIds.put(2131362978, 9);
    sViewsWithIds.put(2131362510, 10);
    sViewsWithIds.put(2131362511, 11);
    sViewsWithIds.put(2131363158, 12);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * This stays null whenever slot 1 of the mapped array is empty.
   */
  @Nullable
  public final ItemTopTitleBinding mboundView1;

  /**
   * The value -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1L;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 13 sizes the array for slots 0 through 12, and 12 is the highest slot used in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The argument order fixes which slot feeds which field: slot 4 goes to accountSafe, 7 to
    // cacheSize, 2 to userInfo and 3 to viewUserinfo. Reordering could break a cast or silently
    // swap two views of the same type.
    super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[3]
        );
    // The slot-1 view is wrapped in its own binding so the title's child views become typed
    // fields.
    this.mboundView1 = (bindings[1] != null) ? ItemTopTitleBinding.bind((android.view.View) bindings[1]) : null;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root so the binding can later be found from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true right
    // after construction.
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
        // Any nonzero bit counts as pending. Once executeBindings has stored 0, this method
        // returns false.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The binding has no variables, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No expressions feed the views, so a rebind only clears the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
