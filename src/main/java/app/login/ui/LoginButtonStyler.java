/*
 * Reacts to button update events by refreshing a login button's text and then setting its left
 * compound drawable from an app drawable resource; the button is supplied once at construction.
 */
package app.login.ui;

import com.facebook.login.widget.LoginButton;
import com.heart.rat.detection.record.R;

import app.crash.ErrorReporter;
import androidx.appcompat.content.res.AppCompatResources;
import social.ButtonUpdateListener;
import social.UpdateEvent;

public final class LoginButtonStyler extends ButtonUpdateListener {

    public final LoginButton button;

    public LoginButtonStyler(LoginButton loginButton) {
        super();
        button = loginButton;
    }

    @Override
    public final void updateButtonIcon(UpdateEvent event) {
        button.setButtonText();
        LoginButton loginButton = button;
        // The drawable step is skipped while ErrorReporter reports the button disabled, and any
        // throwable goes to ErrorReporter.report instead of propagating, so the text update above
        // still stands.
        if (!ErrorReporter.isDisabled(loginButton)) {
            try {
                loginButton.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(loginButton.getContext(),
                        R.drawable.com_facebook_button_icon), null, null, null);
            } catch (Throwable e) {
                ErrorReporter.report(loginButton, e);
            }
        }
    }
}
