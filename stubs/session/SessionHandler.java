/*
 * Stand-in for the media session type DummyImplementation implements.
 */
package session;

import android.os.Handler;

import manifest.Manifest;
import manifest.ManifestRequest;
import media.MediaSourceListener;

public interface SessionHandler {
    long getDuration();

    void setListener(Handler handler, MediaSourceListener listener);

    void attach(MediaSourceListener listener);

    Manifest resolve(ManifestRequest request, Manifest manifest, boolean isLive);

    void setName(String name);

    void seek(long offset);

    void close();
}
