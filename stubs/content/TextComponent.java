package content;

/**
 * Stand-in for the text component a single-cue subtitle is built from; no member is touched.
 */
public class TextComponent {
}
