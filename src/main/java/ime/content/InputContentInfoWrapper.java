/*
 * Adapts a platform InputContentInfo to the StringResponseCallback interface and forwards each
 * call to the held object. It is built either around an existing object, which is cast to
 * InputContentInfo, or from a content URI, a description and a link URI.
 */
package ime.content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoWrapper implements StringResponseCallback {
    public final InputContentInfo info;

    public InputContentInfoWrapper(Object object) {
        // A non-InputContentInfo argument throws ClassCastException here.
        info = (InputContentInfo) object;
    }

    public InputContentInfoWrapper(Uri content, ClipDescription description, Uri link) {
        info = new InputContentInfo(content, description, link);
    }

    @Override
    public final Uri getContentUri() {
        return info.getContentUri();
    }

    @Override
    public final void requestPermission() {
        info.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return info.getLinkUri();
    }

    @Override
    public final Object unwrap() {
        return info;
    }

    @Override
    public final ClipDescription getDescription() {
        return info.getDescription();
    }
}
