package extractor;

/**
 * Stand-in for a media seek map; no member is touched.
 */
public interface SeekInfo {
}
