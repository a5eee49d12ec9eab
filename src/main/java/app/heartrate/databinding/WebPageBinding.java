/*
 * Holds a web page screen: a WebView between a top toolbar and a bottom bar, plus a close icon.
 */
package app.heartrate.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class WebPageBinding {
  @NonNull
  public final LinearLayoutCompat bottomBar;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Toolbar comes before bottomBar, and both are LinearLayoutCompat, so their order decides which
   * bar each field refers to.
   */
  public WebPageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull LinearLayoutCompat toolbar,
      @NonNull LinearLayoutCompat bottomBar, @NonNull WebView webView) {
    this.bottomBar = bottomBar;
    this.closeIcon = closeIcon;
    this.toolbar = toolbar;
    this.webView = webView;
  }

}
