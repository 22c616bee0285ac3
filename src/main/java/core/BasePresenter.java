package core;

import presenter.Presenter;

/**
 * Presenter with the loading flag that BaseFragment sets while its loading dialog shows.
 */
public class BasePresenter<V> extends Presenter<V> {

    private boolean loadingShown;

    public boolean shouldShowLoading() {
        return loadingShown;
    }

    public void setLoadingShown(boolean loadingShown) {
        this.loadingShown = loadingShown;
    }
}
