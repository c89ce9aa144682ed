/*
 * Stand-in for the web message listener CallbackHub forwards a posted message to.
 */
package app.webmessage;

import android.net.Uri;
import android.webkit.WebView;
import app.callbacks.ReplyProxy;

public interface MessageListener {
    void onPostMessage(WebView view, PostedMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
