/*
 * Stand-in for the webkit factory used when the WebView APK has no support library glue: it supports no feature and cannot create a provider.
 */
package app.callbacks;

import android.webkit.WebView;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public class DefaultWebViewProviderFactory implements WebViewProviderFactory {
    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[0];
    }
}
