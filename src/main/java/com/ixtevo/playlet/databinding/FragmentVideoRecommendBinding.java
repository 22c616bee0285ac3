/*
 * Declares, as an abstract data-binding class, a tab strip, a pager and a spacer view from one
 * layout, plus static factories for the concrete binding. The two bind overloads go through the
 * static ViewDataBinding.bind, and the inflate overloads end in ViewDataBinding.inflateInternal,
 * all using one layout id. The library picks the binding registered for that id, and the result is
 * cast back to this type. Nothing here connects tabLayout to viewPager; that linking is left to
 * the code that holds the binding.
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentVideoRecommendBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final View statusBarView;

    /**
     * viewPager2 is stored as viewPager and viewStatusBar as statusBarView. _localFieldCount tells
     * the base class how many observed fields to track.
     */
    public FragmentVideoRecommendBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager2,
            View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
        this.statusBarView = viewStatusBar;
    }

    public static FragmentVideoRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library returning a subclass of this type for this layout id.
        return (FragmentVideoRecommendBinding)bind(component, view, 2131558586);
    }

    @NonNull
    public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds only the default component; root and attachToRoot go to inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, root receives the inflated view as a child, while this
        // binding still refers to the inflated layout's own views.
        return (FragmentVideoRecommendBinding)ViewDataBinding.inflateInternal(inflater, 2131558586, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentVideoRecommendBinding)ViewDataBinding.inflateInternal(inflater, 2131558586, null, false, component);
    }

}
