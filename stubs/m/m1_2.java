package m;

/**
 * Stand-in for a shrunk appcompat menu type MultiCallback implements; no member of it is called here.
 */
public interface m1_2 {
}
