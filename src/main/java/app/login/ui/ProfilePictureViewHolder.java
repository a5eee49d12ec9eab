/*
 * Subclass of ProfileChangeListener that only keeps the profile picture view passed to its
 * constructor and overrides nothing.
 */
package app.login.ui;

import com.facebook.login.widget.ProfilePictureView;

import social.ProfileChangeListener;

public final class ProfilePictureViewHolder extends ProfileChangeListener {

    public final ProfilePictureView profilePicture;

    public ProfilePictureViewHolder(final ProfilePictureView view) {
        super();
        profilePicture = view;
    }

}
