package com.facebook.login.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Facebook SDK's ProfilePictureView (its served builds do not fit the app's copies, and
 * sign-in is not rebuilt here). app.login.ui.ProfilePictureViewHolder only keeps a reference to it.
 */
public class ProfilePictureView extends FrameLayout {

    public ProfilePictureView(Context context) {
        super(context);
    }
}
