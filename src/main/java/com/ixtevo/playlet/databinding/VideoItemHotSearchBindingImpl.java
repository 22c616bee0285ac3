/*
 * Implements the hot-search item binding. The root and one name text view are bound directly,
 * while the rank icon, rank number and position views are resolved by id and passed to the base
 * class. setItem marks bit 0x1 and invalidateAll marks bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the flags under the lock and, if either bit was set, writes the
 * item's name into the text view.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VideoInfo;

public class VideoItemHotSearchBindingImpl extends VideoItemHotSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Gives mapBindings the slot for each id-only view: rank_icon at 2, rank_number at 3 and
    // tv_pos at 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rank_icon, 2);
    sViewsWithIds.put(R.id.rank_number, 3);
    sViewsWithIds.put(R.id.tv_pos, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;

  public VideoItemHotSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: 0 is the root, 1 is the name text view, and 2 to 4 are the id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private VideoItemHotSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (FrameLayout) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Field initializers run after super returns, so this replaces the all-ones flags with 0x2 and
    // schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (1 == variableId) {
      setItem((VideoInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable VideoInfo Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 1 is the same id that setVariable routes to setItem.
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
      // Clearing under the same lock that setItem uses means a bit set during binding stays set
      // for the next pass.
      mDirtyFlags = 0;
    }
    VideoInfo item = mItem;
    String text1 = null;

    // After setItem the flags are 0x1 and after invalidateAll they are 0x2; both pass the 0x3
    // mask. A null item leaves text1 null, but it is still written to the view.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        text1 = item.getName();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView1, text1);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
