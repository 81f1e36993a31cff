// Stand-in for XPopup (com.lxj.xpopup.core.CenterPopupView), written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

/** A popup in the middle of the screen, 80% of the screen wide, with rounded corners. */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getPopupWidth() {
        return (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
    }

    protected float[] cornerRadii() {
        float r = dp(15);
        return new float[]{r, r, r, r, r, r, r, r};
    }
}
