package social;

/** Stand-in for the Facebook SDK's access-token change that ButtonUpdateListener receives; it has no members. */
public class UpdateEvent {
}
