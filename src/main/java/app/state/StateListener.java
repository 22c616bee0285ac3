/*
 * Single-method callback that is handed a changed state of type StateT, declared non-null.
 */
package app.state;

import androidx.annotation.NonNull;

public interface StateListener<StateT> {

  void onStateChanged(@NonNull StateT state);
}
