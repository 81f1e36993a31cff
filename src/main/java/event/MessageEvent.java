package event;

/**
 * Posted when an exam paper is handed in, so the exam screens reload; 1 in message or status
 * asks for the reload.
 */
public class MessageEvent {
    private final int message;
    private final int status;

    public MessageEvent() {
        this(1, 1);
    }

    public MessageEvent(int message, int status) {
        this.message = message;
        this.status = status;
    }

    public int getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
