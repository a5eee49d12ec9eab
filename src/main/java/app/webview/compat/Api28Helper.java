package app.webview.compat;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * Calls a framework API that exists only from API 28, for WebViewProviderLoader. The served
 * androidx.webkit build has no such helper.
 */
@RequiresApi(28)
public final class Api28Helper {

    @NonNull
    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}
