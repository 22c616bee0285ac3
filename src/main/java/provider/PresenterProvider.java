package provider;

/** Makes the presenter of a screen. */
public interface PresenterProvider<P> {
    P createPresenter();
}
