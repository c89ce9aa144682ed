/*
 * Stand-in for the content-info type that InputContentInfoWrapper and WebSocketHandshake
 * implement: the committed content's uri, link and description.
 */
package ime.content;

import android.content.ClipDescription;
import android.net.Uri;

public interface StringResponseCallback {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    Object unwrap();

    ClipDescription getDescription();
}
