// Stand-in for MNUpdateAPK (com.maning.updatelibrary), written from the app's calls.
package com.maning.updatelibrary.utils;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Intent;

/** Starts an activity for a result and hands the result to a callback instead of the activity. */
public class ActResultRequest {
    private final OnActResultEventDispatcherFragment fragment;

    public ActResultRequest(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        OnActResultEventDispatcherFragment found =
                (OnActResultEventDispatcherFragment) manager.findFragmentByTag(OnActResultEventDispatcherFragment.TAG);
        if (found == null) {
            found = new OnActResultEventDispatcherFragment();
            manager.beginTransaction().add(found, OnActResultEventDispatcherFragment.TAG).commitAllowingStateLoss();
            manager.executePendingTransactions();
        }
        fragment = found;
    }

    public void startForResult(Intent intent, Callback callback) {
        fragment.startForResult(intent, callback);
    }

    public interface Callback {
        void onActivityResult(int resultCode, Intent data);
    }
}
