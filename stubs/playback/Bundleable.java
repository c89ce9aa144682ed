package playback;

import android.os.Bundle;

/**
 * Stand-in for the media library's bundle-writable type.
 */
public interface Bundleable {
    Bundle toBundle();
}
