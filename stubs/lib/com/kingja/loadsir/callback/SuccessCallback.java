// Stand-in for the LoadSir library (com.kingja.loadsir), written from the app's calls: no registry serves it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

/** The loaded state: the registered view itself. */
public class SuccessCallback extends Callback {
    private final View successView;

    public SuccessCallback(View successView, Context context, OnReloadListener onReloadListener) {
        this.successView = successView;
        setCallback(context, onReloadListener);
    }

    @Override
    protected int onCreateView() {
        return 0;
    }

    @Override
    protected View onBuildView(Context context) {
        return successView;
    }

    @Override
    public View getRootView() {
        return successView;
    }
}
