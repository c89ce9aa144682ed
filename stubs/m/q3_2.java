package m;

/**
 * Stand-in for the toolbar's shrunk menu callback type; no member of it is called here.
 */
public interface q3_2 {
}
