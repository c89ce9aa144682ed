package i9;

/**
 * Stand-in for the database's shrunk request-result callback: b(error code, error message), codes null on success.
 */
public interface w_2 {
    void b(String errorCode, String errorMessage);
}
