package core;

import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import permission.PermissionCallback;
import presenter.Presenter;
import provider.PresenterProvider;

/**
 * Makes and keeps the presenter of one screen. By default the presenter's class is read from the
 * screen's generic superclass (the first type argument that is a Presenter, e.g.
 * {@code PaymentPresenter<RechargeActivity>} of {@code PayBaseActivity<PaymentPresenter<..>, ..>})
 * and made with its no-arg constructor. The screen is attached as the presenter's view as soon as
 * the presenter exists, so replies to requests made during setup reach it.
 */
public class PresenterManager<P extends Presenter> {

    private PresenterProvider<P> presenterProvider;
    private P presenter;

    public PresenterManager(Class<?> screenClass) {
        presenterProvider = () -> newPresenter(screenClass);
    }

    @SuppressWarnings("unchecked")
    private static <P> P newPresenter(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof ParameterizedType) arg = ((ParameterizedType) arg).getRawType();
                if (arg instanceof Class && Presenter.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        return (P) ((Class<?>) arg).getDeclaredConstructor().newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot make " + arg, e);
                    }
                }
            }
        }
        return null;
    }

    public PresenterProvider<P> getPresenterProvider() {
        return presenterProvider;
    }

    public void setPresenterProvider(PresenterProvider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @SuppressWarnings("unchecked")
    public P obtainPresenter(LifecycleOwner owner) {
        if (presenter == null) {
            presenter = presenterProvider.createPresenter();
            if (presenter != null) presenter.attachView(owner);
        }
        return presenter;
    }

    /** The saved state, else the arguments the screen was started with. */
    public Bundle resolveBundle(Bundle savedInstanceState, Bundle arguments) {
        return savedInstanceState != null ? savedInstanceState : arguments;
    }

    /** The lifecycle side of this manager. */
    public PresenterManager<P> getDelegate() {
        return this;
    }

    @SuppressWarnings("unchecked")
    public void resume(Object view, LifecycleOwner owner) {
        obtainPresenter(owner);
        if (presenter != null) presenter.attachView(view);
    }

    /** Replies that come while the screen is paused still reach it, so the view stays attached. */
    public void pause() {
    }

    public void destroy(boolean destroyPresenter) {
        if (presenter == null) return;
        if (destroyPresenter) {
            presenter.onDestroy();
            presenter = null;
        } else {
            presenter.detachView();
        }
    }

    public Bundle saveState(Object view) {
        return new Bundle();
    }

    public void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, 0);
    }
}
