/*
 * Declares eight typed view references for one layout and the static ways to obtain them. Each
 * non-deprecated inflate or bind overload fetches DataBindingUtil's default component and forwards
 * to a deprecated overload. That overload either inflates the shared layout id through
 * inflateInternal or binds an existing view to it. The constructor only stores the views it is
 * given, and a subclass chooses which inflated view fills each parameter.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWeekRankBinding extends ViewDataBinding {

    /**
     * All eight view fields are final and set once, so they keep pointing into the tree this
     * binding was built from.
     */
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBack;
    @NonNull
    public final android.widget.LinearLayout linearTitle;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle1;
    @NonNull
    public final android.view.View viewImmersion;

    @Deprecated
    @NonNull
    public static ActivityWeekRankBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With a non-null parent and attachToParent false, the parent only supplies layout params
        // for the root.
        return androidx.databinding.ViewDataBinding.<ActivityWeekRankBinding>inflateInternal(inflate, 2131558470, parent, attachToParent, component);
    }
    @Deprecated
    @NonNull
    public static ActivityWeekRankBinding inflate(@NonNull LayoutInflater inflate, @Nullable Object component) {
        // No parent is given, so the root is neither attached nor given parent-based layout
        // params.
        return androidx.databinding.ViewDataBinding.<ActivityWeekRankBinding>inflateInternal(inflate, 2131558470, null, false, component);
    }

    public static ActivityWeekRankBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWeekRankBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for the view under this layout id; the cast expects that
        // id to map to this class.
        return (ActivityWeekRankBinding)bind(component, view, 2131558470);
    }
    @NonNull
    public static ActivityWeekRankBinding inflate(@NonNull LayoutInflater inflate, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflate, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWeekRankBinding inflate(@NonNull LayoutInflater inflate) {
        return inflate(inflate, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * This parameter order is the contract every subclass must follow when casting its inflated
     * views.
     */
    public ActivityWeekRankBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.appcompat.widget.AppCompatImageView imgBack
        , android.widget.LinearLayout linearTitle
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvTitle1
        , android.view.View viewImmersion
    ) {
        // The superclass is built first; _localFieldCount tells it how many observable fields to
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.imgBack = imgBack;
        this.linearTitle = linearTitle;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.tvTitle1 = tvTitle1;
        this.viewImmersion = viewImmersion;
    }
}
