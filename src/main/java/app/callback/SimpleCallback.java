package app.callback;

/** A reply that needs no screen. */
public interface SimpleCallback<R> {
    void onResult(R data);
}
