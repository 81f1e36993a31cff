// Stand-in for ShapeView (com.hjq.shape.builder.ShapeDrawableBuilder), written from the app's calls.
package com.hjq.shape.builder;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Puts a rounded solid shape behind a view. The stand-in reads no XML attributes, so every shape
 * view gets the same plain look: light grey, 4dp corners, a darker fill while pressed and a blue
 * 1dp outline while focused.
 */
public class ShapeDrawableBuilder {
    private final View mView;

    public ShapeDrawableBuilder(View view) {
        mView = view;
    }

    private GradientDrawable shape(int solidColor, int strokeColor) {
        float density = mView.getResources().getDisplayMetrics().density;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(4 * density);
        if (strokeColor != 0) {
            drawable.setStroke(Math.max(1, (int) density), strokeColor);
        }
        return drawable;
    }

    public void intoBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(0xFFE0E0E0, 0));
        states.addState(new int[]{android.R.attr.state_focused}, shape(0xFFF5F5F5, 0xFF3AA7FF));
        states.addState(new int[]{}, shape(0xFFF5F5F5, 0));
        mView.setBackground(states);
    }

    /** True where the layout gave the view its own android:background. */
    public static boolean hasOwnBackground(android.util.AttributeSet attrs) {
        return attrs != null && attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "background") != null;
    }
}
