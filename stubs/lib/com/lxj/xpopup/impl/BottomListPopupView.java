// Stand-in for XPopup (com.lxj.xpopup.impl.BottomListPopupView), written from the app's calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/** A list along the bottom of the screen with a cancel row; a tap hands the item to the listener. */
public class BottomListPopupView extends BottomPopupView {
    OnSelectListener selectListener;
    CharSequence title;
    String[] data;
    int[] iconIds;
    int checkedPosition = -1;

    public BottomListPopupView(Context context) {
        super(context);
    }

    public BottomListPopupView setStringData(CharSequence title, String[] data, int[] iconIds) {
        this.title = title;
        this.data = data;
        this.iconIds = iconIds;
        return this;
    }

    public BottomListPopupView setOnSelectListener(OnSelectListener selectListener) {
        this.selectListener = selectListener;
        return this;
    }

    public BottomListPopupView setCheckedPosition(int position) {
        this.checkedPosition = position;
        return this;
    }

    @Override
    protected void onCreate() {
        LinearLayout root = CenterListPopupView.buildList(this, title, data, iconIds, checkedPosition, selectListener);
        root.setBackground(background(cornerRadii()));
        View gap = new View(getContext());
        gap.setBackgroundColor(popupInfo.isDarkTheme ? 0xFF1E1E1E : 0xFFF5F5F5);
        root.addView(gap, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(8)));
        TextView cancel = new TextView(getContext());
        cancel.setText("取消");
        cancel.setTextSize(15);
        cancel.setTextColor(0xFF999999);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(50)));
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
