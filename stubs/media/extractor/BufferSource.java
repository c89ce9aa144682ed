package media.extractor;

/**
 * Stand-in for the owner type of a pooled output buffer; no member is touched.
 */
public interface BufferSource {
}
