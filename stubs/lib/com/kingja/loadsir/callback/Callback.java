// Stand-in for the LoadSir library (com.kingja.loadsir), written from the app's calls: no registry serves it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One state of a load layout (loading, empty, error...): the view it shows and what a tap on it does.
 */
public abstract class Callback {
    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public interface OnReloadListener {
        void onReload(View v);
    }

    public Callback() {
    }

    /** The layout of this state; 0 when {@link #onBuildView} builds it. */
    protected abstract int onCreateView();

    protected View onBuildView(Context context) {
        return null;
    }

    /** Returns true to keep a tap from reaching the reload listener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    public void setCallback(Context context, OnReloadListener onReloadListener) {
        this.context = context;
        this.onReloadListener = onReloadListener;
    }

    public View getRootView() {
        if (rootView == null) {
            View built = onBuildView(context);
            rootView = built != null ? built : LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (!onReloadEvent(context, rootView) && onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    protected void onViewCreate(Context context, View view) {
    }

    public void onAttach(Context context, View view) {
    }

    public void onDetach() {
    }

    /** A fresh callback of the same kind, since each load layout keeps views of its own. */
    public Callback copy() {
        try {
            // This makes a new instance through the no-argument constructor, so field values set
            // on this callback are not carried over, unlike LoadSir, which copies a callback by
            // serializing it.
            return getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("A callback needs a no-argument constructor: " + getClass(), e);
        }
    }
}
