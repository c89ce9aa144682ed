// Stand-in for Juspay's JuspayWebView (the Juspay SDK is not served here): the SDK's web view. Only the
// member a library-copy file touches: a loads the given URL.
package in.juspay.hypersdk.safe;

import android.content.Context;
import android.webkit.WebView;

public class JuspayWebView extends WebView {

    public JuspayWebView(Context context) {
        super(context);
    }

    public static void a(String url, JuspayWebView webView) {
        webView.loadUrl(url);
    }
}
