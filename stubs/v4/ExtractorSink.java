package v4;

/**
 * Stand-in for the media extractor output an extractor is initialised with.
 */
public interface ExtractorSink {
}
