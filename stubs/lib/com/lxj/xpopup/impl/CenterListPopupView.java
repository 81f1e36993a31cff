// Stand-in for XPopup (com.lxj.xpopup.impl.CenterListPopupView), written from the app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A titled list in the middle of the screen; a tap hands the item to the listener and closes. */
public class CenterListPopupView extends CenterPopupView {
    OnSelectListener selectListener;
    CharSequence title;
    String[] data;
    int[] iconIds;
    int checkedPosition = -1;

    public CenterListPopupView(Context context) {
        super(context);
    }

    public CenterListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public CenterListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public CenterListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    @Override
    protected void onCreate() {
        LinearLayout root = buildList(this, title, data, iconIds, checkedPosition, selectListener);
        root.setBackground(background(cornerRadii()));
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Title (if any) and one row per item; the checked row is marked and coloured. */
    static LinearLayout buildList(BasePopupView popup, CharSequence title, String[] data, int[] iconIds,
                                  int checkedPosition, OnSelectListener listener) {
        Context context = popup.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (15 * density);
        boolean dark = popup.popupInfo.isDarkTheme;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextSize(16);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setTextColor(dark ? 0xFFEEEEEE : 0xFF333333);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(pad, pad, pad, pad);
            root.addView(tvTitle);
        }
        LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; data != null && i < data.length; i++) {
            final int position = i;
            final String text = data[i];
            TextView row = new TextView(context);
            boolean checked = i == checkedPosition;
            // The checked row is marked by appending a check character to its text, whereas XPopup
            // shows a separate check mark beside the item.
            row.setText(checked ? text + "  ✓" : text);
            row.setTextSize(15);
            row.setTextColor(checked ? (dark ? 0xFFFFFFFF : 0xFF121212) : (dark ? 0xFFCCCCCC : 0xFF555555));
            row.setGravity(Gravity.CENTER);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                row.setCompoundDrawablePadding(pad / 2);
            }
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSelect(position, text);
                }
                popup.dismiss();
            });
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        root.addView(scroll);
        return root;
    }
}
