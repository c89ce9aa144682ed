/*
 * Stand-in for the DRM session manager type UtilityStub implements.
 */
package drm;

import android.os.Looper;
import format.StreamFormat;
import media.PlayerId;

public interface PlayerCallback {
    SessionReference preacquire(KeyPair dispatcher, StreamFormat format);

    void setPlayer(Looper looper, PlayerId playerId);

    DrmSessionHandle acquireSession(KeyPair dispatcher, StreamFormat format);

    int getSessionType(StreamFormat format);

    void prepare();

    void release();
}
