// Stand-in for the LoadSir library (com.kingja.loadsir), written from the app's calls: no registry serves it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/** Stands in place of a registered view and shows one of its states at a time. */
public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> current;

    public LoadLayout(Context context, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.onReloadListener = onReloadListener;
    }

    public void setupSuccessLayout(Callback successCallback) {
        callbacks.put(SuccessCallback.class, successCallback);
    }

    public void setupCallback(Callback callback) {
        Callback copy = callback.copy();
        copy.setCallback(getContext(), onReloadListener);
        callbacks.put(copy.getClass(), copy);
    }

    /**
     * Runs on the calling thread, unlike LoadSir, which posts a call made off the main thread to
     * the main thread; callers here must already be on the main thread.
     */
    public void showCallback(Class<? extends Callback> callback) {
        Callback target = callbacks.get(callback);
        if (target == null) {
            throw new IllegalArgumentException("The callback " + callback + " is not added to LoadSir");
        }
        if (callback.equals(current)) {
            return;
        }
        Callback previous = current == null ? null : callbacks.get(current);
        if (previous != null) {
            previous.onDetach();
        }
        View view = target.getRootView();
        View successView = callbacks.get(SuccessCallback.class).getRootView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The loaded view stays laid out under the other states, so it can be filled meanwhile.
            child.setVisibility(child == view ? View.VISIBLE : child == successView ? View.INVISIBLE : View.GONE);
        }
        if (view.getParent() != this) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        current = callback;
        target.onAttach(getContext(), view);
    }

    public void setCallBack(Class<? extends Callback> callback, Transport transport) {
        Callback target = callbacks.get(callback);
        if (target != null && transport != null) {
            transport.order(getContext(), target.getRootView());
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return current;
    }
}
