/*
 * Holds a callback and an int id. Every click, whichever view fires it, calls the callback with
 * that same id.
 */
package callback;

import android.view.View;

/**
 * Click listener of the data-binding classes: a click on the bound view is handed to its binding
 * with the source id given here, so one binding method handles all of its clicks.
 */
public final class ClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    /**
     * Neither argument is checked; a null listener fails only when a click arrives.
     */
    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.handleClick(mSourceId);
    }

    public interface ClickCallback {
        void handleClick(int sourceId);
    }
}
