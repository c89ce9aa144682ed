/*
 * Defines how a WebView's boundary provider is created and how the supported feature names are
 * reported.
 */
package app.callbacks;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getSupportedFeatures();
}
