/*
 * Wraps a JavaScript reply proxy boundary object in a new JavaScriptReplyProxyImpl each time call
 * runs, so callers can defer that wrapping through the Callable interface.
 */
package app.webview.compat;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import androidx.webkit.internal.JavaScriptReplyProxyImpl;

public final class BoundaryWrapCallable implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundary;

    public BoundaryWrapCallable(final JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    @Override
    public final Object call() {
        return new JavaScriptReplyProxyImpl(this.boundary);
    }
}
