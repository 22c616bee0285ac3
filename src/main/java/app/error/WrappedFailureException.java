/*
 * Checked exception that wraps an optional underlying failure as its cause.
 */
package app.error;

import androidx.annotation.Nullable;

public final class WrappedFailureException extends Exception {

  public WrappedFailureException() {
    // Passes null, so getCause() returns null for this constructor.
    this(null);
  }

  public WrappedFailureException(@Nullable Throwable cause) {
    super(cause);
  }
}
