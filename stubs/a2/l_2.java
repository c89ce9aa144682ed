package a2;

/**
 * Stand-in for a shrunk appcompat callback type MultiCallback implements; no member of it is called here.
 */
public interface l_2 {
}
