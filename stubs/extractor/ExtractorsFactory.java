package extractor;

import android.net.Uri;

import java.util.Map;

/**
 * Stand-in for the factory of the extractors to try for a stream.
 */
public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map responseHeaders);
}
