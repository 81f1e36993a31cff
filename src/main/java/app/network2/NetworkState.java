/*
 * Holder for a mutable success flag, which defaults to true when built with the no-argument
 * constructor.
 */
package app.network2;

public final class NetworkState {
    public boolean success;

    public NetworkState() {
        this(true);
    }

    public NetworkState(boolean success) {
        this.success = success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
