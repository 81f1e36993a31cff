/*
 * Headless support fragment that lazily creates a LifecycleDelegate and forwards its own
 * configuration-change, resume, activity-created and destroy callbacks to it, exposing the
 * delegate's StatusBarHelper to callers.
 */
package app.fragment;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class LifecycleFragment extends Fragment {
    public LifecycleDelegate delegate;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Callbacks that arrive before the first get() are ignored because no delegate exists yet.
        if (this.delegate != null) {
            this.delegate.configurationChanged();
        }
    }

    public LifecycleFragment() {
    }

    public final StatusBarHelper get(Object obj) {
        // Only the first call's argument builds the delegate, and later calls reuse it and ignore
        // obj.
        if (delegate == null) {
            delegate = new LifecycleDelegate(obj);
        }
        return delegate.helper;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.destroy();
            // Clearing it means a get() after destroy builds a fresh delegate instead of reusing a
            // destroyed one.
            delegate = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (delegate != null) {
            Configuration configuration = getResources().getConfiguration();
            delegate.activityCreated();
        }
    }
}
