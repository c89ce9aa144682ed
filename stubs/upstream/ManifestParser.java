package upstream;

import android.net.Uri;
import java.io.IOException;
import manifest.FilterableManifest;

/**
 * Stand-in for the manifest parser type TypedHolder implements and wraps.
 */
public interface ManifestParser {
    FilterableManifest openWithHeaders(Uri uri, SourceStream dataSource) throws IOException;
}
