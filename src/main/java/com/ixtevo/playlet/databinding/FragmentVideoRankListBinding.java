/*
 * Exposes the single list view of one layout as an abstract data-binding class, with static
 * factories that produce its concrete subclass. Both bind overloads pass through the static
 * ViewDataBinding.bind, and every inflate overload goes to ViewDataBinding.inflateInternal, each
 * using the same layout id. The library creates the binding registered for that id, and the result
 * is cast back to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixtevo.playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoRankListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rankList;

    /**
     * rvRank is stored as rankList. _localFieldCount is forwarded to the base class, which sizes
     * its table of observed fields from it.
     */
    public FragmentVideoRankListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView rvRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankList = rvRank;
    }

    public static FragmentVideoRankListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVideoRankListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the library maps this layout id to a subclass of this type.
        return (FragmentVideoRankListBinding)bind(component, view, 2131558585);
    }

    @NonNull
    public static FragmentVideoRankListBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes to the component overload, which inflates with no parent and never attaches.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVideoRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentVideoRankListBinding)ViewDataBinding.inflateInternal(inflater, 2131558585, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVideoRankListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The null root means the inflated view takes no layout params from a container.
        return (FragmentVideoRankListBinding)ViewDataBinding.inflateInternal(inflater, 2131558585, null, false, component);
    }
}
