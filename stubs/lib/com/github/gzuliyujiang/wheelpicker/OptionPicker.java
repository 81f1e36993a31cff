// Stand-in for AndroidPicker (com.github.gzuliyujiang), written from the app's calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.contract.TextProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen with a cancel and an OK button above one wheel of
 * options. OK tells the listener the option at the wheel and closes the dialog.
 */
public class OptionPicker extends Dialog {
    protected final Activity activity;
    protected final LinearLayout contentView;
    protected final TextView cancelView;
    protected final TextView okView;
    protected final NumberPicker wheelView;
    private final List<Object> data = new ArrayList<>();
    private int defaultPosition;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(activity);
        cancelView = new TextView(activity);
        cancelView.setText("取消");
        cancelView.setTextColor(Color.DKGRAY);
        cancelView.setPadding(pad, pad, pad, pad);
        cancelView.setOnClickListener(v -> dismiss());
        okView = new TextView(activity);
        okView.setText("确定");
        okView.setTextColor(Color.rgb(0x3A, 0xA7, 0xFF));
        okView.setPadding(pad, pad, pad, pad);
        okView.setGravity(Gravity.END);
        okView.setOnClickListener(v -> onOk());
        top.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        top.addView(okView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        contentView.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView = new NumberPicker(activity);
        wheelView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheelView.setWrapSelectorWheel(false);
        contentView.addView(wheelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // the window follows the content's width: the whole screen unless the caller narrows it
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** The dialog's root view; it has layout params, so callers can size it. */
    public final View getContentView() {
        return contentView;
    }

    /** The options; a TextProvider shows its provideText(), any other item its toString(). */
    public void setData(List<?> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        String[] texts = new String[Math.max(1, this.data.size())];
        texts[0] = "";
        for (int i = 0; i < this.data.size(); i++) {
            Object item = this.data.get(i);
            texts[i] = item instanceof TextProvider ? ((TextProvider) item).provideText() : String.valueOf(item);
        }
        wheelView.setDisplayedValues(null);
        wheelView.setMinValue(0);
        wheelView.setMaxValue(texts.length - 1);
        wheelView.setDisplayedValues(texts);
        setDefaultPosition(defaultPosition);
    }

    /** The option the wheel stands at when shown; out of range stands at the first. */
    public void setDefaultPosition(int position) {
        defaultPosition = position >= 0 && position < data.size() ? position : 0;
        wheelView.setValue(defaultPosition);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    private void onOk() {
        int position = wheelView.getValue();
        if (onOptionPickedListener != null && position < data.size()) {
            onOptionPickedListener.onOptionPicked(position, data.get(position));
        }
        dismiss();
    }
}
