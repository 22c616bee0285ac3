/*
 * Declares, as an abstract data-binding class, four views of one layout that callers use directly,
 * plus static entry points that create the concrete binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and every bind overload ends in the
 * static ViewDataBinding.bind. The data binding library then builds the binding registered for
 * that id, and the result is cast back to this type. Overloads without a component argument fill
 * one in with DataBindingUtil.getDefaultComponent().
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentVideoRankBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final View statusBarView;

    /**
     * The subclass resolves the views and passes them in here. _localFieldCount goes to the base
     * class, which sizes its table of observed fields from it.
     */
    public FragmentVideoRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refresh,
            View viewStatusBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refresh;
        this.statusBarView = viewStatusBar;
    }

    public static FragmentVideoRankBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoRankBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library returns a subclass of this type for this layout id.
        return (FragmentVideoRankBinding)bind(component, view, 2131558584);
    }

    @NonNull
    public static FragmentVideoRankBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload, which inflates with no parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; root and attachToRoot pass through unchanged to
        // inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The same layout id appears in both bind and inflate, so both paths create the same
        // concrete class.
        return (FragmentVideoRankBinding)ViewDataBinding.inflateInternal(inflater, 2131558584, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentVideoRankBinding)ViewDataBinding.inflateInternal(inflater, 2131558584, null, false, component);
    }
}
