/*
 * Stand-in for the media DRM type DummyImplementation implements (sessions, keys, signing).
 */
package drm;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.StateCallback;
import decoder.DecryptConfig;
import media.PlayerId;

public interface ProfileCallback {
    void restoreKeys(byte[] keySetId);

    KeyRequest createRequest(byte[] keySetId, List list, int type, HashMap optionalParameters);

    int getMode();

    boolean verify(String message, byte[] signature);

    Map parseMap(byte[] keySetId);

    ProvisionRequest getSession();

    void restore(byte[] sessionId, byte[] buffer);

    void setKey(byte[] sessionId, PlayerId playerId);

    byte[] openSession() throws MediaDrmException;

    void setCallback(StateCallback callback);

    void closeSession(byte[] sessionId);

    void release();

    byte[] sign(byte[] instanceData, byte[] messageData);

    DecryptConfig decode(byte[] data);
}
