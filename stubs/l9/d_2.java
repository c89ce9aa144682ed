package l9;

/**
 * Stand-in for the database's shrunk app-check token listener.
 */
public interface d_2 {
    void b(String token);
}
