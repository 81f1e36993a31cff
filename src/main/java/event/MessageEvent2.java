package event;

/**
 * Posted when data the screens show has changed (1: reload) or when the login flow is over
 * (7: the login screens close).
 */
public class MessageEvent2 {
    private final int message;

    public MessageEvent2(int message) {
        this.message = message;
    }

    public int getMessage() {
        return message;
    }
}
