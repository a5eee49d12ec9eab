/*
 * Declares what a WebView provider factory supplies: a provider boundary object for a given
 * WebView, a statics boundary object and the names of the supported features.
 */
package app.webview.compat;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

public interface WebViewProviderFactory {
    @NonNull
    WebViewProviderBoundaryInterface createWebView(@NonNull WebView webView);

    @NonNull
    StaticsBoundaryInterface getStatics();

    @NonNull
    String[] getSupportedFeatures();
}
