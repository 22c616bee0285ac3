/*
 * Hosts a presenter for an RxLifecycle fragment by forwarding each lifecycle step to a
 * PresenterManager created per instance. onCreate restores the fragment's own state, asks the
 * manager for a bundle from the saved state and the arguments, and passes it to onBundleReady when
 * one exists. onResume, onPause and onDestroy drive the manager's delegate, and
 * onSaveInstanceState stores the delegate's bundle under the class's simple name. Presenters come
 * from the manager's provider, which setProvider replaces.
 */
package com.android.baselib.ui.base;

import permission.PermissionCallback;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import provider.PresenterProvider;

import com.trello.rxlifecycle3.components.support.RxFragment;

import presenter.Presenter;

import host.PresenterHost;

import core.PresenterManager;

import state.InstanceStateHelper;

public class AbstractFragment<P extends Presenter> extends RxFragment implements PresenterHost<P> {

    /**
     * Simple name of the runtime subclass, used as the key for the presenter bundle in
     * onSaveInstanceState.
     */
    public final String                 className = getClass().getSimpleName();
    public       PresenterManager<P>    presenterManager;

    {
        // Built from the runtime subclass rather than AbstractFragment, so each subclass gets a
        // manager for its own type.
        presenterManager = new PresenterManager<>(getClass());
    }

    public void onBundleReady(Bundle bundle) {
        // nothing
    }

    public P getPresenter() {
        return getPresenterFor(this);
    }

    @Override
    public PresenterProvider<P> getProvider() {
        return presenterManager.getPresenterProvider();
    }

    @Override
    public P getPresenterFor(LifecycleOwner owner) {
        return presenterManager.obtainPresenter(owner);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment's own fields are restored before the presenter bundle is resolved, so
        // onBundleReady already sees them set.
        InstanceStateHelper.restore(this, savedInstanceState);
        Bundle nativeBundle = presenterManager.resolveBundle(savedInstanceState, getArguments());
        if (nativeBundle != null) {
            onBundleReady(nativeBundle);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // destroy gets false when the activity is changing configuration and
        // shouldDestroyPresenter() returns false, and true otherwise.
        boolean willRecreate = getActivity().isChangingConfigurations() && !shouldDestroyPresenter();
        presenterManager.getDelegate().destroy(!willRecreate);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterManager.getDelegate().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterManager.getDelegate().resume(this, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        InstanceStateHelper.save(this, outState);
        Bundle nativeBundle = presenterManager.getDelegate().saveState(this);
        outState.putBundle(className, nativeBundle);
    }

    @Override
    public void setProvider(PresenterProvider<P> provider) {
        presenterManager.setPresenterProvider(provider);
    }

    /**
     * Override to return true to drop the presenter even on rotation; with false, a configuration
     * change calls destroy(false) so the presenter outlives it.
     */
    public boolean shouldDestroyPresenter() {
        return false;
    }
    public void requestPermissions(PermissionCallback callback, String... permissions){
        this.presenterManager.requestPermissions(getActivity(),callback,permissions);
    }
}
