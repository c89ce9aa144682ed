/*
 * Stand-in for the media library's bundle-writable type.
 */
package playback;

import android.os.Bundle;

public interface Bundleable {
    Bundle toBundle();
}
