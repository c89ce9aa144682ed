package e7;

/**
 * Stand-in for the tasks library's cancel listener (shrunk: e()).
 */
public interface c_2 {
    void e();
}
