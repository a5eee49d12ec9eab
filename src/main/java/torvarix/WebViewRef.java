/*
 * Holds a WebView weakly, so this reference never keeps it from being collected.
 */
package torvarix;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewRef extends WeakReference<WebView> {

    public WebViewRef(WebView obj) {
        super(obj);
    }
}
