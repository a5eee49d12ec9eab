package social;

/**
 * Stand-in for the Facebook SDK's access-token tracker in the one-argument form the app's copies extend (no
 * served SDK build has it). No one signs in here, so no token change is ever delivered.
 */
public abstract class ButtonUpdateListener {

    public abstract void updateButtonIcon(UpdateEvent event);
}
