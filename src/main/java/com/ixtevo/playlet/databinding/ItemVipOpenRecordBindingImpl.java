/*
 * Fills a VIP purchase record row from a VipOpenRecordInfo. It shows the VIP title, the created
 * time and the expiry time, and formats both times through DateUtils. setItem and invalidateAll
 * set bits in a dirty-flag mask under the instance lock and request a rebind. executeBindings
 * takes a snapshot of the mask, clears it, and rewrites the three texts whenever either bit is
 * set. The status view is only exposed, never written.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtevo.playlet.R;
import com.ixtevo.playlet.entity.VipOpenRecordInfo;

import util.DateUtils;

public class ItemVipOpenRecordBindingImpl extends ItemVipOpenRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the status view is mapped by id, to slot 4. Slots 0 to 3 are filled by mapBindings
        // from the views that carry binding expressions.
        sViewsWithIds.put(R.id.status, 4);
    }
    @NonNull
    public final LinearLayout mboundView0;

    public ItemVipOpenRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 through 4, matching the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemVipOpenRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the title, slot 1 the created time, slot 4 the status and slot 3 the expiry,
        // in the parent's parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the tags on the bound views once they have been mapped. statusText was found by
        // id and keeps its tag as is.
        this.titleText.setTag(null);
        this.createdText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.expiresText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first pass writes all three texts even if setItem
        // is never called.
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
            setItem((VipOpenRecordInfo) variable);
        }
        else {
            variableSet = false;
        }
            // True only for variable id 1, the item.
            return variableSet;
    }

    @Override
    public void setItem(@Nullable VipOpenRecordInfo Item) {
        // The field is written before the bit is set and the pass is scheduled, so the pass reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 1, the item, before scheduling the rebind.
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
        // Takes a snapshot of the mask and clears it under the lock, so a setItem arriving
        // mid-pass sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipOpenRecordInfo item = mItem;
        String itemVipTitle = null;
        // Defaults apply when item is null: the title stays null and both times stay 0, so both
        // dates are formatted from epoch 0.
        long itemCreated = 0;
        long itemExpiresTime = 0;
        String formattedExpiresTime = null;
        String formattedCreated = null;

        // 0x3 covers either bit, the item changing (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.vip_title
                    itemVipTitle = item.getVip_title();
                    // read item.expires_time
                    itemExpiresTime = item.getExpires_time();
                    // read item.created
                    itemCreated = item.getCreated();
                }

                // times are in seconds, the formatter takes milliseconds
                formattedExpiresTime = DateUtils.format(itemExpiresTime * 1000, false);
                // Created is formatted with true and expiry with false. For example, a created
                // value of 1700000000 seconds is passed as 1700000000000 ms.
                formattedCreated = DateUtils.format(itemCreated * 1000, true);
        }
        // Repeats the same mask check, so views are written only when their values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, which avoids redundant layout passes.
            TextViewBindingAdapter.setText(this.titleText, itemVipTitle);
            TextViewBindingAdapter.setText(this.createdText, formattedCreated);
            TextViewBindingAdapter.setText(this.expiresText, formattedExpiresTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
