package event;

/**
 * Posted to send the exam back to a question: its index, or -1 to start again.
 */
public class BackToHomeEvent {
    private final int index;

    public BackToHomeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
