/*
 * Builds a fragment's view once and reuses it: onCreateView inflates the layout through data
 * binding or a plain inflater, lets initTitleBar configure a TitleBar, and wraps the view when the
 * bar is in TITLE_BAR mode. It then runs onInitView, onInitData, the presenter-driven loading
 * check and onViewInitialized. A LoadingDialog is shown and dismissed in step with the presenter's
 * loading flag, and onDestroy releases the title bar and the dialog. Helpers cover per-view
 * debounced clicks, lookups inside the root view, Glide requests tied to the fragment,
 * activity-scoped ViewModels and short toasts.
 */
package com.android.baselib.ui.base;

import com.ixtevo.playlet.R;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import core.BasePresenter;
import core.FragmentContract;
import core.TitleBarHelper;

import titlebar.TitleBar;

import dialog.LoadingDialog;

public abstract class BaseFragment<P extends BasePresenter> extends AbstractFragment<P> implements FragmentContract {

    public TitleBar        titleBar;
    public LoadingDialog   loadingDialog;
    public View rootView;
    public ViewDataBinding binding;
    public ViewModelProvider               viewModelProvider = null;

    // Calls the listener only when the previous click came more than 500 ms before this one.
    public static void onDebouncedClick(long[] mHits, View.OnClickListener listener, View v) {
        // Slides the click history left by one and records the current click last. With two slots,
        // clicks at 1000 and 1300 ms leave {1000, 1300}, and 1000 is not below 1300 - 500, so the
        // second click is ignored. The array starts at zeros, so a first click fires once uptime
        // is over 500 ms.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();

        if (mHits[0] < (SystemClock.uptimeMillis() - 500)) {
            if (null != listener) listener.onClick(v);
        }
    }

    @Override
    public void setLongClickListener(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    public void setDebouncedClickListener(View view, View.OnClickListener listener) {
        // Each view gets its own two-slot click history captured by the lambda, so debouncing one
        // button never blocks another.
        long[] mHits = new long[2];
        view.setOnClickListener(v -> BaseFragment.onDebouncedClick(mHits, listener, v));
    }

    @Override
    public void bindClickListener(View button, View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

    @Override
    public void bindClickById(int id, View.OnClickListener listener) {
        View button = findView(id);
        bindClickListener(button, listener);
    }

    public <T extends View> T findView(int id) {
        return findViewIn(rootView, id);
    }

    public <T extends View> T findViewIn(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public RequestManager getGlide() {
        return Glide.with(this);
    }

    public View inflateContentView() {
        int layout               = getLayoutId();
        // When this yields no binding, the layout is inflated again without data binding; binding
        // is stored either way, so getBinding returns null for a plain layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, null, false);
        View            contentView;
        this.binding = binding;
        if (binding == null) {
            contentView = LayoutInflater.from(getActivity()).inflate(layout, null, false);
        } else {
            // Lets LiveData bound in the layout follow this fragment's lifecycle.
            binding.setLifecycleOwner(this);
            contentView = binding.getRoot();
        }
        return contentView;

    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onInitView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView survives across onCreateView calls, so inflation, the title bar and the init
        // hooks run only the first time, while onViewReady runs on every call.
        if (rootView == null) {
            rootView = inflateContentView();
            // Starts in Mode.NULL; only if initTitleBar switches it to TITLE_BAR does the returned
            // view become the title bar wrapper around the content.
            titleBar = new TitleBar(getActivity(), container, TitleBar.Mode.NULL, R.color.title_bar_bg);
            initTitleBar(titleBar);
            titleBar.init();
            if (titleBar.getMode() == TitleBar.Mode.TITLE_BAR) {
                rootView = TitleBarHelper.wrap(titleBar, rootView);

            }
            onInitView(savedInstanceState, rootView);
            onInitData();
            // Shows the dialog when the presenter reports it should be loading; a fragment without
            // a presenter skips this.
            if (getPresenter() != null) {
                if (getPresenter().shouldShowLoading()) {
                    showLoading();
                }
            }
            onViewInitialized(savedInstanceState);
        }
        onViewReady();
        return rootView;
    }

    @Override
    public void onViewInitialized(Bundle savedInstanceState) {

    }

    public void onViewReady() {

    }

    public View getTitleBarView() {
        return titleBar.getView();
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a wrong type fails with
     * ClassCastException at the call site.
     */
    public <T> T getBinding() {
        return (T) binding;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (titleBar != null) {
            titleBar.release();
            titleBar = null;
        }
        // Dropping the reference makes a later showLoading create a fresh dialog.
        if (loadingDialog != null) loadingDialog.dismiss();
        loadingDialog = null;
    }

    public void onLoadPrepared() {
        // nothing
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initTitleBar(TitleBar titleBar) {
    }


    /**
     * The provider is created once, lazily, for the host activity, so ViewModels returned here are
     * shared with that activity and its other fragments.
     */
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> tClass) {
        synchronized (this) {
            if (viewModelProvider == null) {
                viewModelProvider = new ViewModelProvider(getActivity());
            }
        }
        return viewModelProvider.get(tClass);
    }

    /**
     * Keeps the presenter's flag in step with the dialog; without a presenter nothing is recorded.
     */
    private void setLoadingState(boolean isShow) {
        if (getPresenter() != null) {
            getPresenter().setLoadingShown(isShow);
        }
    }

    public void showLoading() {
        // Any exception from creating or showing the dialog is printed and swallowed, and the
        // presenter flag stays unchanged in that case.
        try {
            if (loadingDialog == null) loadingDialog = LoadingDialog.create(getContext());
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            setLoadingState(true);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    public void showToast(int textId) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        Toast.makeText(requireContext(), textId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
        // The flag is cleared even when no dialog was ever created.
        setLoadingState(false);
    }
}
