/*
 * Fills a watch-history row from a VideoInfo. It loads the thumbnail through ImageLoader and sets
 * the name text. setItem and invalidateAll set bits in a dirty-flag mask under the instance lock
 * and request a rebind. executeBindings takes a snapshot of the mask, clears it, and writes both
 * views when either bit is set. The chapter, finish, selection, data-layout and VIP views are only
 * exposed and are never written from the item.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VideoInfo;

import util.ImageLoader;

public class ItemWatchHistoryBindingImpl extends ItemWatchHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Five views are mapped by id to slots 3 to 7. Slots 0 to 2 hold the root, the thumbnail
        // image and the name text, which carry binding expressions.
        sViewsWithIds.put(R.id.ll_data, 3);
        sViewsWithIds.put(R.id.img_sel, 4);
        sViewsWithIds.put(R.id.tv_video_shelf_vip, 5);
        sViewsWithIds.put(R.id.chapter_num, 6);
        sViewsWithIds.put(R.id.finish_txt, 7);
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final ImageView mboundView1;

    public ItemWatchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 through 7, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemWatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: slot 6 is the chapter number, 7 the
        // finish text, 4 the selection image, 3 the data layout, 2 the name and 5 the VIP text.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The thumbnail ImageView is kept only here; the parent class has no field for it.
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // nameText is the only parent field with a binding expression, so it is the only one whose
        // tag is cleared.
        this.nameText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass runs even without an item and passes
        // null name and thumb.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending item bit is folded into the full
                // invalidation.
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
        // 1 is the id of the "item" variable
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
        // The item is stored before its bit is set and the rebind is requested, so the scheduled
        // pass reads it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the item.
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
        // Takes a snapshot of the mask and clears it under the lock, so a setItem during the pass
        // schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoInfo item = mItem;
        // With a null item, both values stay null and are still handed to the loader and the text
        // adapter.
        String itemName = null;
        String itemThumb = null;

        // 0x3 matches either the item bit or the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.thumb
                itemThumb = item.getThumb();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written under the same mask check, so the image and the name always
            // come from the same item snapshot.
            ImageLoader.loadImage(this.mboundView1, itemThumb);
            // The adapter returns early when the text equals what is shown.
            TextViewBindingAdapter.setText(this.nameText, itemName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
