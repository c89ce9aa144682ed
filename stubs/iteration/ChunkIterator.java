package iteration;

/**
 * Stand-in for the media chunk iterator DummyImplementation implements (an empty one there).
 */
public interface ChunkIterator {
    boolean next();

    long peekDuration();

    long getSequence();
}
