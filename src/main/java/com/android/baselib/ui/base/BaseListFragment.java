/*
 * Turns a BaseFragment into a refreshable list screen. onCreateView takes the parent's view,
 * places it in a FrameLayout if it has no parent, finds a ViewStub through getViewStubId, and
 * returns whatever RefreshHelper.attach builds around them. Refresh state and the data list are
 * read from and written to the ListPresenter.
 */
package com.android.baselib.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import core.ListPresenter;
import core.RefreshHelper;

import list.ListConfig;

import contract.ListContract;

import empty.EmptyLayout;

import java.util.List;

public abstract class BaseListFragment<P extends ListPresenter, D> extends BaseFragment<P> implements ListContract<D> {


    public RefreshHelper<D> refreshHelper;

    {
        refreshHelper = new RefreshHelper<>(this);
    }

    @Override
    public void setRefreshing(Boolean isRefring) {
        // Refresh state lives in the presenter; this and the refresh methods below only forward
        // the flag.
        getPresenter().updateRefreshing(isRefring);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public RefreshHelper getRefreshHelper() {
        return refreshHelper;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return null;
    }

    @Override
    public List<D> getData() {
        return getPresenter().getDataList();
    }

    public final View wrapWithFrame(View originView) {
        View v = originView;
        // A parentless view gets a FrameLayout that fills its parent (-1 is MATCH_PARENT); a view
        // already attached is returned unchanged.
        if (originView.getParent() == null) {
            FrameLayout content = new FrameLayout(getContext());
            content.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            content.addView(originView, new ViewGroup.LayoutParams(-1, -1));
            v = content;
        }
        return v;
    }

    public void finishRefresh() {
        getPresenter().updateRefreshing(false);
    }

    public void startRefresh(boolean fitAnimation) {
        getPresenter().updateRefreshing(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View originView = super.onCreateView(inflater, container, savedInstanceState);
        View v = wrapWithFrame(originView);
        // One ListConfig instance is passed both to getViewStubId and to attach; the stub is
        // looked up in rootView, not in the frame.
        ListConfig listConfig = new ListConfig();
        ViewStub stub = findView(getViewStubId(listConfig));
        return refreshHelper.attach(v, stub, listConfig);
    }
}
