/*
 * Keeps five views of a screen built around a WebView: a close icon, an error text, two
 * LinearLayoutCompat rows and the WebView itself. The constructor copies each given view into its
 * final field.
 */
package app.heartrate.databinding;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class IActivityBinding {
  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayoutCompat contentRow;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final LinearLayoutCompat footer;

  /**
   * The only WebView argument, so unlike the row fields it cannot be swapped with another argument
   * without a compile error.
   */
  @NonNull
  public final WebView webView;

  /**
   * rootView, footer and contentRow are all LinearLayoutCompat. footer comes before contentRow, so
   * swapping them compiles but binds the wrong row.
   */
  public IActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatTextView errorText,
      @NonNull LinearLayoutCompat footer, @NonNull LinearLayoutCompat contentRow,
      @NonNull WebView webView) {
    this.closeIcon = closeIcon;
    this.errorText = errorText;
    this.footer = footer;
    this.contentRow = contentRow;
    this.webView = webView;
  }

}
