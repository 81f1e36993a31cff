package event;

/**
 * Posted when the wrong-question book or the collected questions changed.
 */
public class RefreshEvent {
}
