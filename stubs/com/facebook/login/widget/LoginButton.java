package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.appcompat.widget.TooltipCompat;

/**
 * Stand-in for the Facebook SDK's LoginButton. The SDK build whose member names the app's copies call
 * (setButtonText, displayToolTip, a public getActivity) is not served, and sign-in is not rebuilt here: a plain button
 * that shows the log-in label and takes a tool tip.
 */
public class LoginButton extends Button {

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the button's text. No one is ever signed in here, so it is always the log-in label. */
    public void setButtonText() {
        setText(com.facebook.common.R.string.com_facebook_loginview_log_in_button);
    }

    /** Shows text as the button's tool tip. */
    public void displayToolTip(String text) {
        TooltipCompat.setTooltipText(this, text);
    }

    /** The activity that hosts this button. */
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("LoginButton is not inside an Activity");
    }
}
