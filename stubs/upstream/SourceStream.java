package upstream;

/**
 * Stand-in for the data source a manifest is read from; no member is touched.
 */
public class SourceStream {
}
