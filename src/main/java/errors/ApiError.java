package errors;

/**
 * A failed request: the server's error reply (its ret code and msg) or a network failure
 * (code -1).
 */
public class ApiError extends RuntimeException {

    private final int code;

    public ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiError of(Throwable e) {
        return e instanceof ApiError ? (ApiError) e : new ApiError(-1, String.valueOf(e.getMessage()));
    }
}
