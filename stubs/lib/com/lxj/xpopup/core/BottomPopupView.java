// Stand-in for XPopup (com.lxj.xpopup.core.BottomPopupView), written from the app's calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A popup along the bottom of the screen, full width, rounded at the top. With enableDrag it can be
 * dragged down: past a third of its height it closes, otherwise it springs back.
 */
public abstract class BottomPopupView extends BasePopupView {
    private float downY;
    private boolean dragging;

    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected float[] cornerRadii() {
        float r = dp(15);
        return new float[]{r, r, r, r, 0, 0, 0, 0};
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!popupInfo.enableDrag) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getRawY() - downY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!popupInfo.enableDrag) {
            return super.onTouchEvent(ev);
        }
        float dy = Math.max(0, ev.getRawY() - downY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                setTranslationY(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (dy > getHeight() / 3f) {
                    dismiss();
                } else {
                    animate().translationY(0).setDuration(200).start();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
