package app.io;

/**
 * Stand-in for the buffered source type ConnectionCloser holds; no member is touched.
 */
public interface BufferSource {
}
