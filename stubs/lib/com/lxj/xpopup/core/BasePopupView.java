// Stand-in for XPopup (com.lxj.xpopup.core.BasePopupView), written from the app's calls.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup whose views are built in code by {@link #onCreate()} and shown in a Dialog window.
 * show() opens it, dismiss() closes it; with isDestroyOnDismiss the views are built anew next time.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the popup's views into this view. */
    protected abstract void onCreate();

    /** Called once the popup window is up. */
    protected void onShow() {
    }

    protected abstract int getGravity();

    protected int getPopupWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            onCreate();
            created = true;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setTranslationY(0);
        // The popup opens and closes at once here, without the show and dismiss animations that
        // XPopup plays.
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        dialog.setOnDismissListener(d -> {
            dialog = null;
            if (popupInfo.isDestroyOnDismiss) {
                removeAllViews();
                created = false;
            }
        });
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
        window.setLayout(getPopupWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (popupInfo.hasShadowBg) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public boolean isDismiss() {
        return !isShow();
    }

    protected Window getPopupWindow() {
        return dialog == null ? null : dialog.getWindow();
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected int textColor() {
        return popupInfo.isDarkTheme ? 0xFFEEEEEE : 0xFF333333;
    }

    /** Confirm button and checked item colour. */
    protected int primaryColor() {
        return popupInfo.isDarkTheme ? 0xFFFFFFFF : 0xFF121212;
    }

    protected GradientDrawable background(float[] radii) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(popupInfo.isDarkTheme ? 0xFF2B2B2B : 0xFFFFFFFF);
        drawable.setCornerRadii(radii);
        return drawable;
    }
}
