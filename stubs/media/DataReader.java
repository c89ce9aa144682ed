package media;

/**
 * Stand-in for the media data reader an extractor input reads from; no member is touched.
 */
public interface DataReader {
}
