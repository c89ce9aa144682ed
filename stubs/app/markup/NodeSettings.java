package app.markup;

/**
 * Stand-in for the HTML output settings; no member is touched.
 */
public class NodeSettings {
}
