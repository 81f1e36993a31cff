package app.layout;

import android.view.ViewGroup;

import com.kingja.loadsir.core.LoadLayout;
import com.kingja.loadsir.callback.Callback;

/**
 * Implementations turn a view or screen into a LoadLayout that takes its place; equals reports
 * which kind of target an implementation accepts.
 */
public interface LayoutWrapper {
    LoadLayout wrapContent(ViewGroup viewGroup, Callback.OnReloadListener tabsConfig);

    /**
     * Overridden so callers can match a wrapper against a target object instead of by identity.
     */
    @Override
    boolean equals(Object obj);
}
