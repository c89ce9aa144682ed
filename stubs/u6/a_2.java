package u6;

/**
 * Stand-in for the shrunk maps callback holder: the wrapped callback a.
 */
public class a_2 {
    public j6.a_2 a;
}
