/*
 * Stand-in for the manifest parser type TypedHolder implements and wraps.
 */
package upstream;

import android.net.Uri;
import java.io.IOException;
import manifest.FilterableManifest;

public interface ManifestParser {
    FilterableManifest openWithHeaders(Uri uri, SourceStream dataSource) throws IOException;
}
