/*
 * Declares twenty typed references for one layout and the static factories that produce them.
 * Nineteen of them are views: ten TextViews, three ImageViews, three ConstraintLayouts, a
 * CardView, a LinearLayout and a SmartRefreshLayout. topBar is instead a nested ItemTopBarBinding
 * whose own fields reach the included views. The non-deprecated inflate and bind overloads add
 * DataBindingUtil's default component and forward to deprecated overloads that inflate or bind the
 * same layout id. The constructor only stores what its subclass passes, in parameter order.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityZhuanzhangDetailBinding extends ViewDataBinding {

    /**
     * Ten of the fields are TextViews, and the constructor takes them by position, so two swapped
     * TextView arguments compile but bind the wrong views.
     */
    @NonNull
    public final android.widget.TextView beizhu;
    @NonNull
    public final android.widget.TextView beizhuLabel;
    @NonNull
    public final android.widget.TextView bianhaoLabel;
    @NonNull
    public final android.widget.ImageView btnAddImg;
    @NonNull
    public final androidx.cardview.widget.CardView cardView3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDingdan;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clJietu;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clWuliu;
    @NonNull
    public final android.widget.TextView dingdanNum;
    @NonNull
    public final android.widget.TextView dingdanTime;
    @NonNull
    public final android.widget.ImageView ivFankuiImg3;
    @NonNull
    public final android.widget.ImageView ivJietuImgDel;
    @NonNull
    public final android.widget.LinearLayout jietuLabel;
    @NonNull
    public final android.widget.TextView noZhuanzhangInfo;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout rlZhuanzhang;
    @NonNull
    public final android.widget.TextView shangpinLabel;
    @NonNull
    public final android.widget.TextView shangpinName;
    @NonNull
    public final android.widget.TextView shijianLabel;
    /**
     * Unlike the other fields, topBar holds a binding object rather than a View; the included
     * views are reached through its own fields.
     */
    @NonNull
    public final com.ixtevo.playlet.databinding.ItemTopBarBinding topBar;
    @NonNull
    public final android.widget.TextView tvNum;

    @Deprecated
    @NonNull
    public static ActivityZhuanzhangDetailBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the root joins parent right away; when false, parent still
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.<ActivityZhuanzhangDetailBinding>inflateInternal(inflate, 2131558473, parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static ActivityZhuanzhangDetailBinding inflate(@NonNull LayoutInflater inflate, @Nullable Object component) {
        // Passing no parent leaves the root detached and drops layout params that need one.
        return androidx.databinding.ViewDataBinding.<ActivityZhuanzhangDetailBinding>inflateInternal(inflate, 2131558473, null, false, component);
    }

    public static ActivityZhuanzhangDetailBinding bind(@NonNull View view) {
        // The default component, possibly null, is forwarded unchanged.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityZhuanzhangDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for an existing view under this layout id; the cast expects
        // that id to map to this class.
        return (ActivityZhuanzhangDetailBinding)bind(component, view, 2131558473);
    }
    @NonNull
    public static ActivityZhuanzhangDetailBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
        // This is the same as the four-argument inflate, called with the default component.
        return inflate(inflate, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityZhuanzhangDetailBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The twenty parameters come in the same order the fields are declared, and a subclass must
     * cast its views in that order.
     */
    public ActivityZhuanzhangDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView beizhu
        , android.widget.TextView beizhuLabel
        , android.widget.TextView bianhaoLabel
        , android.widget.ImageView btnAddImg
        , androidx.cardview.widget.CardView cardView3
        , androidx.constraintlayout.widget.ConstraintLayout clDingdan
        , androidx.constraintlayout.widget.ConstraintLayout clJietu
        , androidx.constraintlayout.widget.ConstraintLayout clWuliu
        , android.widget.TextView dingdanNum
        , android.widget.TextView dingdanTime
        , android.widget.ImageView ivFankuiImg3
        , android.widget.ImageView ivJietuImgDel
        , android.widget.LinearLayout jietuLabel
        , android.widget.TextView noZhuanzhangInfo
        , com.scwang.smart.refresh.layout.SmartRefreshLayout rlZhuanzhang
        , android.widget.TextView shangpinLabel
        , android.widget.TextView shangpinName
        , android.widget.TextView shijianLabel
        , com.ixtevo.playlet.databinding.ItemTopBarBinding topBar
        , android.widget.TextView tvNum
    ) {
        // _localFieldCount tells the superclass how many observable fields to track, before any
        // field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.beizhu = beizhu;
        this.beizhuLabel = beizhuLabel;
        this.bianhaoLabel = bianhaoLabel;
        this.btnAddImg = btnAddImg;
        this.cardView3 = cardView3;
        this.clDingdan = clDingdan;
        this.clJietu = clJietu;
        this.clWuliu = clWuliu;
        this.dingdanNum = dingdanNum;
        this.dingdanTime = dingdanTime;
        this.ivFankuiImg3 = ivFankuiImg3;
        this.ivJietuImgDel = ivJietuImgDel;
        this.jietuLabel = jietuLabel;
        this.noZhuanzhangInfo = noZhuanzhangInfo;
        this.rlZhuanzhang = rlZhuanzhang;
        this.shangpinLabel = shangpinLabel;
        this.shangpinName = shangpinName;
        this.shijianLabel = shijianLabel;
        // topBar is stored as given; the subclass decides whether and how the included layout is
        // bound.
        this.topBar = topBar;
        this.tvNum = tvNum;
    }
}
