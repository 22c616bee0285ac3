package presenter;

/**
 * A presenter: holds the screen (activity or fragment) it works for while that screen lives.
 */
public class Presenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    /** Called once when the screen goes away for good. */
    public void onDestroy() {
        detachView();
    }
}
