package app.callback;

/** A reply for a screen: the presenter's screen (null once it is gone) and the data. */
public interface ResultCallback<V, R> {
    void onResult(V view, R data);
}
