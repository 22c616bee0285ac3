/*
 * Connects the login layout's views to the fields of ActivityLoginBinding, with no variables or
 * expressions to apply. The public constructor has mapBindings walk the inflated tree into an
 * eight-slot array, placing each id'd view at the index sViewsWithIds gives it. The private
 * constructor then passes slots 1 to 7 to the parent and keeps slot 0 as the root. The flag
 * methods lock on this and only track whether a rebind is pending.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.playlet.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must match the casts in the private constructor: slot 3, for example, is read
    // as the LinearLayout for the phone button field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_immersion, 1);
    sViewsWithIds.put(R.id.tv_skip, 2);
    sViewsWithIds.put(R.id.phone_button, 3);
    sViewsWithIds.put(R.id.google_button, 4);
    sViewsWithIds.put(R.id.cl_facebook, 5);
    sViewsWithIds.put(R.id.tv_quick_login, 6);
    sViewsWithIds.put(R.id.tv_agreement, 7);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the highest slot, 7, plus one for the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; invalidateAll in the constructor then replaces this with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
