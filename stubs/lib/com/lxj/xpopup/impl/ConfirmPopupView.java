// Stand-in for XPopup (com.lxj.xpopup.impl.ConfirmPopupView), written from the app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title, content and a cancel / confirm pair; either button closes the popup after its listener. */
public class ConfirmPopupView extends CenterPopupView implements View.OnClickListener {
    OnCancelListener cancelListener;
    OnConfirmListener confirmListener;
    protected CharSequence title;
    protected CharSequence content;
    protected CharSequence hint;
    protected CharSequence cancelText = "取消";
    protected CharSequence confirmText = "确定";
    public boolean isHideCancel = false;
    protected TextView tv_title;
    protected TextView tv_content;
    protected TextView tv_cancel;
    protected TextView tv_confirm;
    protected EditText et_input;

    public ConfirmPopupView(Context context) {
        super(context);
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
        return this;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    @Override
    protected void onCreate() {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(background(cornerRadii()));
        root.setPadding(0, dp(20), 0, 0);

        tv_title = new TextView(context);
        tv_title.setText(title);
        tv_title.setTextSize(18);
        tv_title.setTypeface(Typeface.DEFAULT_BOLD);
        tv_title.setTextColor(textColor());
        tv_title.setGravity(Gravity.CENTER);
        tv_title.setPadding(dp(20), 0, dp(20), dp(10));
        tv_title.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        root.addView(tv_title);

        tv_content = new TextView(context);
        tv_content.setText(content);
        tv_content.setTextSize(15);
        tv_content.setTextColor(textColor());
        tv_content.setGravity(Gravity.CENTER);
        tv_content.setPadding(dp(20), 0, dp(20), dp(10));
        tv_content.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        root.addView(tv_content);

        et_input = new EditText(context);
        et_input.setTextColor(textColor());
        et_input.setVisibility(GONE);
        LinearLayout.LayoutParams inputLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        inputLp.setMargins(dp(20), 0, dp(20), dp(10));
        root.addView(et_input, inputLp);

        View divider = new View(context);
        divider.setBackgroundColor(popupInfo.isDarkTheme ? 0xFF444444 : 0xFFEEEEEE);
        root.addView(divider, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        tv_cancel = button(context, cancelText, 0xFF999999);
        tv_confirm = button(context, confirmText, primaryColor());
        if (!isHideCancel) {
            buttons.addView(tv_cancel, new LinearLayout.LayoutParams(0, dp(50), 1));
        }
        buttons.addView(tv_confirm, new LinearLayout.LayoutParams(0, dp(50), 1));
        root.addView(buttons);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView button(Context context, CharSequence text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View v) {
        if (v == tv_cancel) {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        } else if (v == tv_confirm) {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        }
        // Every click closes the popup here, whereas in XPopup a confirm click closes it only
        // while the autoDismiss option is on, which is the default.
        dismiss();
    }
}
