package host;

import androidx.lifecycle.LifecycleOwner;

import provider.PresenterProvider;

/** A screen that owns a presenter. */
public interface PresenterHost<P> {
    PresenterProvider<P> getProvider();

    void setProvider(PresenterProvider<P> provider);

    P getPresenterFor(LifecycleOwner owner);
}
