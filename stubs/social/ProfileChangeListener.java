package social;

/**
 * Stand-in for the Facebook SDK's profile tracker that app.login.ui.ProfilePictureViewHolder extends (the
 * served SDK builds need an initialised SDK and an override the copy does not have). No profile changes here.
 */
public abstract class ProfileChangeListener {
}
