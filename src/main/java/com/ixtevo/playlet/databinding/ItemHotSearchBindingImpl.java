/*
 * Concrete binding for item_hot_search that fills an image and four texts from a VideoInfo and
 * routes root clicks to it. setVideoInfo stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under
 * the lock, then reads the VideoInfo getters and pushes the values to the views outside the lock.
 * A single OnClickListener calls back into _internalCallbackOnClick, which forwards the click to
 * the current VideoInfo.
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

import com.ixtevo.playlet.generated.callback.OnClickListener;

import com.ixtevo.playlet.entity.VideoInfo;

import util.ImageLoader;

public class ItemHotSearchBindingImpl extends ItemHotSearchBinding implements OnClickListener.Listener {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 6 to 8 hold the three views declared on the base class. Slots 0 to 5 hold the root and
    // the five views this class fills.
    sViewsWithIds.put(2131362443, 6);
    sViewsWithIds.put(2131363041, 7);
    sViewsWithIds.put(2131363435, 8);
  }
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView thumbImage2;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView descriptionText;
  @NonNull
  public final TextView categoryText;
  @NonNull
  public final TextView scoreText;
  /**
   * Created once in the constructor and attached to the root only when bit 0x2 is set. It is final
   * and never replaced.
   */
  @Nullable
  public final android.view.View.OnClickListener clickListener;

  public ItemHotSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root and five bound views in slots 0 to 5, plus the three ID-mapped views in
    // slots 6 to 8.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ItemHotSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.thumbImage2 = (ImageView) bindings[1];
    this.thumbImage2.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.descriptionText = (TextView) bindings[3];
    this.descriptionText.setTag(null);
    this.categoryText = (TextView) bindings[4];
    this.categoryText.setTag(null);
    this.scoreText = (TextView) bindings[5];
    this.scoreText.setTag(null);
    setRootTag(root);
    // A single listener is created with source ID 1, so _internalCallbackOnClick does not need to check
    // sourceId.
    clickListener = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x2 is set here, yet executeBindings treats it as a full rebind because both of
        // its masks, 0x2 and 0x3, include it.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable ID 1 is the videoInfo variable, the same ID passed to notifyPropertyChanged in
    // setVideoInfo. Any other ID returns false.
    if (1 == variableId) {
      setVideoInfo((VideoInfo) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVideoInfo(@Nullable VideoInfo VideoInfo) {
    this.videoInfo = VideoInfo;
    synchronized(this) {
      // Bit 0x1 alone triggers the text and image updates but not the click listener assignment.
      // Example: construction leaves 0x2, a first setVideoInfo makes it 0x3, and one
      // executeBindings then does both; a later setVideoInfo sets only 0x1.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and then clearing under the lock means a setVideoInfo arriving during the view
        // updates sets a fresh bit and is handled on the next pass instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemMCategoryName = null;
    java.lang.String itemMTitle = null;
    java.lang.String itemMScoreString = null;
    com.ixtevo.playlet.entity.VideoInfo videoInfo = this.videoInfo;
    double itemMScore = 0;
    java.lang.String itemMDescription = null;
    java.lang.String itemMThumb = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (videoInfo != null) {
          itemMCategoryName = videoInfo.getCategory_name();
          itemMTitle = videoInfo.getTitle();
          itemMScore = videoInfo.getScore();
          itemMDescription = videoInfo.getDescription();
          itemMThumb = videoInfo.getThumb();
        }

        // Computed even when videoInfo is null, so the score text then shows "0.0". A score of 8.5
        // becomes "8.5".
        itemMScoreString = ("" + itemMScore);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Image and texts are pushed whenever either bit is set. With a null VideoInfo, the texts
      // receive null and ImageLoader receives a null thumb.
      ImageLoader.loadImage(this.thumbImage2, itemMThumb);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemMTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemMDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryText, itemMCategoryName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scoreText, itemMScoreString);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    boolean itemJavaLangObjectNull;
    com.ixtevo.playlet.entity.VideoInfo videoInfo = this.videoInfo;

    // Clicks while no VideoInfo is bound do nothing. Otherwise the clicked view is passed to
    // goVideoDetail.
    itemJavaLangObjectNull = (videoInfo) != (null);
    if (itemJavaLangObjectNull) {
      videoInfo.goVideoDetail(callbackArg_0);
    }
  }
}
