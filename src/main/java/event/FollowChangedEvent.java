package event;

/**
 * Posted when the user followed or unfollowed a group; 1 asks the follow feed to reload.
 */
public class FollowChangedEvent {
    private final int message;

    public FollowChangedEvent() {
        this(1);
    }

    public FollowChangedEvent(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
