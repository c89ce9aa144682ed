package app.io;

/**
 * Stand-in for the buffered sink type ConnectionCloser holds; no member is touched.
 */
public interface BufferSink {
}
