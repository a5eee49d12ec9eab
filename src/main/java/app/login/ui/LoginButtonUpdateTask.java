/*
 * Queries app settings for an application ID on whatever thread calls run, then, on the UI thread
 * of the button's activity, may show the button's tool tip from those settings. The outer run does
 * the query and posts an inner Runnable that reads the settings captured from the outer scope.
 * Each level first asks ErrorReporter whether it is disabled, and each reports any throwable to it
 * instead of rethrowing.
 */
package app.login.ui;

import android.view.View;

import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.login.widget.LoginButton;

import app.crash.ErrorReporter;

public final class LoginButtonUpdateTask implements Runnable {

    public final String applicationId;
    public final LoginButton loginButton;

    public LoginButtonUpdateTask(LoginButton loginButton, String applicationId) {
        this.loginButton = loginButton;
        this.applicationId = applicationId;
    }

    @Override
    public final void run() {
        if (ErrorReporter.isDisabled(this)) {
            return;
        }
        try {
            // queryAppSettings is called with false as its second argument; a null result is
            // allowed and only means the UI step does nothing.
            FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, false);
            // Applies the fetched settings to the button on the UI thread.
            loginButton.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Here this is the anonymous inner Runnable, so its disabled check and the
                    // report in its outer catch are keyed to that object, not to the outer task.
                    if (ErrorReporter.isDisabled(this)) {
                        return;
                    }
                    try {
                        LoginButton button = loginButton;
                        // A null settings object or a disabled button skips the tool tip without
                        // raising an error.
                        if (!ErrorReporter.isDisabled(button) && settings != null) {
                            try {
                                // Changes the button only when the nuxEnabled flag is set and the button
                                // is VISIBLE at that moment.
                                if (settings.nuxEnabled && button.getVisibility() == View.VISIBLE) {
                                    button
                                            .displayToolTip(settings.nuxContent);
                                }
                            } catch (Throwable e) {
                                ErrorReporter.report(button, e);
                            }
                        }
                    } catch (Throwable e) {
                        ErrorReporter.report(this, e);
                    }
                }
            });
        } catch (Throwable e) {
            // Catches failures from the query or from posting the Runnable, such as a failure in
            // getActivity or runOnUiThread; errors in the inner Runnable are caught separately on
            // the UI thread.
            ErrorReporter.report(this, e);
        }
    }
}
