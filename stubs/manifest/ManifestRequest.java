package manifest;

/**
 * Stand-in for a media manifest request; no member is touched.
 */
public class ManifestRequest {
}
