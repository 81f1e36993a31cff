// Stand-in for XPopup (com.lxj.xpopup.impl.InputConfirmPopupView), written from the app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/** A confirm popup with a text field; confirm hands the field's text to the listener. */
public class InputConfirmPopupView extends ConfirmPopupView {
    public CharSequence inputContent;
    OnInputConfirmListener inputConfirmListener;

    public InputConfirmPopupView(Context context) {
        super(context);
    }

    public void setListener(OnInputConfirmListener inputConfirmListener, OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        this.inputConfirmListener = inputConfirmListener;
    }

    public EditText getEditText() {
        return et_input;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        et_input.setVisibility(VISIBLE);
        et_input.setHint(hint);
        if (inputContent != null) {
            et_input.setText(inputContent);
            et_input.setSelection(inputContent.length());
        }
    }

    @Override
    protected void onShow() {
        if (popupInfo.autoOpenSoftInput) {
            et_input.requestFocus();
            Window window = getPopupWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tv_confirm) {
            if (inputConfirmListener != null) {
                inputConfirmListener.onConfirm(et_input.getText().toString().trim());
            }
            dismiss();
        } else {
            super.onClick(v);
        }
    }
}
