/*
 * Binds a detail layout whose root LinearLayout holds twenty id-mapped views: text labels and
 * values, image views, a card, three ConstraintLayout sections, a refresh container and an
 * included top bar. The library gathers them into a 21-slot array. The private constructor passes
 * slots 1 to 20 to the parent in slot order, wrapping slot 19 in its own child binding, and keeps
 * slot 0 here as the root. The layout has no variables or observed fields, so executeBindings only
 * clears the dirty flags set when construction calls invalidateAll.
 */
package com.ixtevo.playlet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixtevo.playlet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityZhuanzhangDetailBindingImpl extends ActivityZhuanzhangDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id's number is both its array slot and its position among the parent constructor's view
    // arguments; for example, top_bar at 19 is the nineteenth view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.beizhu, 1);
    sViewsWithIds.put(R.id.beizhu_label, 2);
    sViewsWithIds.put(R.id.bianhao_label, 3);
    sViewsWithIds.put(R.id.btn_add_img, 4);
    sViewsWithIds.put(R.id.card_view3, 5);
    sViewsWithIds.put(R.id.cl_dingdan, 6);
    sViewsWithIds.put(R.id.cl_jietu, 7);
    sViewsWithIds.put(R.id.cl_wuliu, 8);
    sViewsWithIds.put(R.id.dingdan_num, 9);
    sViewsWithIds.put(R.id.dingdan_time, 10);
    sViewsWithIds.put(R.id.iv_fankui_img3, 11);
    sViewsWithIds.put(R.id.iv_jietu_img_del, 12);
    sViewsWithIds.put(R.id.jietu_label, 13);
    sViewsWithIds.put(R.id.no_zhuanzhang_info, 14);
    sViewsWithIds.put(R.id.rl_zhuanzhang, 15);
    sViewsWithIds.put(R.id.shangpin_label, 16);
    sViewsWithIds.put(R.id.shangpin_name, 17);
    sViewsWithIds.put(R.id.shijian_label, 18);
    sViewsWithIds.put(R.id.top_bar, 19);
    sViewsWithIds.put(R.id.tv_num, 20);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityZhuanzhangDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots: the root plus twenty mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityZhuanzhangDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 13, jietu_label, is cast to LinearLayout rather than TextView, and slot 15,
    // rl_zhuanzhang, is cast to SmartRefreshLayout. Each cast must match the view type in the
    // layout, or construction throws ClassCastException; slot 19 becomes null when no included
    // view is found.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (CardView) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ConstraintLayout) bindings[7]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[13]
        , (TextView) bindings[14]
        , (SmartRefreshLayout) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , bindings[19] != null ? ItemTopBarBinding.bind((View) bindings[19]) : null
        , (TextView) bindings[20]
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
    synchronized(this) {
      // Only resets the flags; no view value depends on them.
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
