/*
 * Declares six typed view references for one layout and the factory methods that produce them: a
 * SmartRefreshLayout, a RecyclerView, a LinearLayout, an image, a text view and a plain View. The
 * non-deprecated inflate and bind overloads add DataBindingUtil's default component and forward to
 * the deprecated overloads. Those overloads use the same layout id for both inflateInternal and
 * bind. The constructor only stores what its subclass passes.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWinnersListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final android.view.View viewStatusBar;

    @Deprecated
    @NonNull
    public static ActivityWinnersListBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent; when false, parent is
        // only used for layout params.
        return androidx.databinding.ViewDataBinding.<ActivityWinnersListBinding>inflateInternal(inflate, 2131558471, parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static ActivityWinnersListBinding inflate(@NonNull LayoutInflater inflate, @Nullable Object component) {
        // Inflates with no parent, so the root stays detached and gets no parent-based layout
        // params.
        return androidx.databinding.ViewDataBinding.<ActivityWinnersListBinding>inflateInternal(inflate, 2131558471, null, false, component);
    }

    public static ActivityWinnersListBinding bind(@NonNull View view) {
        // The default component may be null when none was set; it is passed on unchanged.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWinnersListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding registered for this layout id is this class.
        return (ActivityWinnersListBinding)bind(component, view, 2131558471);
    }
    @NonNull
    public static ActivityWinnersListBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflate, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWinnersListBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A subclass must pass views in exactly this order; swapping two of the same type would
     * compile yet bind the wrong views.
     */
    public ActivityWinnersListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyLayout
        , androidx.appcompat.widget.AppCompatImageView imgBack
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , android.view.View viewStatusBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.imgBack = imgBack;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.tvTitle = tvTitle;
        this.viewStatusBar = viewStatusBar;
    }
}
