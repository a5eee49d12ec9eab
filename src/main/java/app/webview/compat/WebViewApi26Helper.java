/*
 * Groups static pass-through calls to WebView and WebSettings methods that exist only from API
 * level 26, so that code touching them sits in one class marked for that level.
 */
package app.webview.compat;

import android.content.pm.PackageInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * Callers must check that Build.VERSION.SDK_INT is at least 26 before calling any method here, and
 * lint uses this annotation to flag calls that lack that check.
 */
@RequiresApi(26)
public final class WebViewApi26Helper {

    public static boolean getSafeBrowsingEnabled(@NonNull final WebSettings settings) {
        return settings.getSafeBrowsingEnabled();
    }

    public static void setSafeBrowsingEnabled(
            @NonNull final WebSettings settings, final boolean safeBrowsingEnabled) {
        settings.setSafeBrowsingEnabled(safeBrowsingEnabled);
    }

    @NonNull
    public static PackageInfo getCurrentWebViewPackage() {
        return WebView.getCurrentWebViewPackage();
    }

    /**
     * Both client getters may return null when no client has been set on the WebView.
     */
    @Nullable
    public static WebViewClient getWebViewClient(@NonNull final WebView webView) {
        return webView.getWebViewClient();
    }

    @Nullable
    public static WebChromeClient getWebChromeClient(@NonNull final WebView webView) {
        return webView.getWebChromeClient();
    }
}
