package ui.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import androidx.core.graphics.ColorUtils;

/**
 * Helpers for ripple color state lists.
 */
public final class RippleColors {
    public static final int[] PRESSED_STATE = new int[]{android.R.attr.state_pressed};
    public static final int[] SELECTED_PRESSED_STATE = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE = new int[]{android.R.attr.state_selected};
    public static final int[] ENABLED_PRESSED_STATE = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};

    public static final String TAG = RippleColors.class.getSimpleName();

    /**
     * A null list reads as color 0. Otherwise the state's color is used, or the list default if no
     * state matches. Example: alpha 100 becomes 200, and alpha 200 is capped at 255.
     */
    public static int adjustedColorForState(ColorStateList colorStateList, int[] stateSet) {
        int color = colorStateList != null ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : 0;
        // Double the color's alpha, capped at 255.
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

    /**
     * 创建 RippleDrawable 颜色状态
     */
    public static ColorStateList createRippleColor(ColorStateList rippleColor) {
        int selected = adjustedColorForState(rippleColor, SELECTED_PRESSED_STATE);
        int unselected = adjustedColorForState(rippleColor, PRESSED_STATE);
        // ColorStateList uses the first matching spec, so the selected entry must come first.
        // StateSet.NOTHING matches every state and has to stay last.
        return new ColorStateList(new int[][]{SELECTED_STATE, StateSet.NOTHING}, new int[]{selected, unselected});
    }

    /**
     * 清理波纹颜色
     */
    public static ColorStateList sanitizeRippleColor(ColorStateList rippleColor) {
        // A non-null list is returned unchanged. Null becomes a fully transparent list.
        if (rippleColor != null) {
            // On API 27 and below, warn when the default color is transparent but the enabled+pressed color is not.
            if (Build.VERSION.SDK_INT <= 27
                    && Color.alpha(rippleColor.getDefaultColor()) == Color.TRANSPARENT
                    && Color.alpha(rippleColor.getColorForState(ENABLED_PRESSED_STATE, Color.TRANSPARENT)) != Color.TRANSPARENT) {
                Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish ripple animations.");
            }
            return rippleColor;
        }
        return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    /**
     * True only if the set has state_enabled plus one of focused, pressed or hovered. Order inside
     * the array does not matter.
     */
    public static boolean hasEnabledActiveState(int[] stateSet) {
        boolean hasEnabledState = false;
        boolean hasActiveState = false;

        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabledState = true;
            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasActiveState = true;
            }
        }

        return hasEnabledState && hasActiveState;
    }
}
