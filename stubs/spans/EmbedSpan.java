package spans;

/**
 * Stand-in for the editor's full-width embed span type (an image or video placeholder).
 */
public interface EmbedSpan {
}
