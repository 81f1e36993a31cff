/*
 * Switches the status bar between light and dark icons through reflection, probing once in a
 * static block for a non-standard Activity method, the statusBarColor layout field and the
 * light-status-bar flag. setLightStatusBar prefers that Activity method and falls back to system
 * UI flags only when the caller asks for it. setMiuiStatusBarDarkMode sets a named flag through
 * the window's setExtraFlags. A missing member leaves its cached method or field null or the flag
 * at 0, so each path does less instead of throwing.
 */
package app.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class StatusBarUtil {
    public static final Method darkIconMethod;
    public static final int lightStatusBarFlag;
    public static final Field statusBarColorField;

    static {
        try {
            Activity.class.getMethod("setStatusBarDarkIcon", Integer.TYPE);
        } catch (NoSuchMethodException e) {
        }
        Method method = null;
        try {
            method = Activity.class.getMethod("setStatusBarDarkIcon", Boolean.TYPE);
        } catch (NoSuchMethodException e) {
        }
        darkIconMethod = method;
        Field field = null;
        try {
            field = WindowManager.LayoutParams.class.getField("statusBarColor");
        } catch (NoSuchFieldException e) {
        }
        statusBarColorField = field;
        int flag = 0;
        try {
            // Reading the constant reflectively lets the class load where the constant is absent,
            // and there the flag stays 0.
            flag = View.class.getField("SYSTEM_UI_FLAG_LIGHT_STATUS_BAR").getInt(null);
        } catch (IllegalAccessException e) {
        } catch (NoSuchFieldException e) {
        }
        lightStatusBarFlag = flag;
    }

    public static void setLightStatusBar(Activity activity, boolean isLight, boolean useSystemUiFlags) {
        if (darkIconMethod != null) {
            try {
                // Reflection failures are only logged, and the system-flag fallback is not tried
                // in that case.
                darkIconMethod.invoke(activity, new Object[]{Boolean.valueOf(isLight)});
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (useSystemUiFlags) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // When isLight is true the flag bit is set, and otherwise the complemented mask clears
            // it. If the flag is 0, the value is unchanged either way.
            int i = isLight ? lightStatusBarFlag | systemUiVisibility : systemUiVisibility & (lightStatusBarFlag ^ -1);
            // The view is only updated when the bit actually changed.
            if (i != systemUiVisibility) {
                decorView.setSystemUiVisibility(i);
            }
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (statusBarColorField != null) {
                try {
                    // A nonzero statusBarColor is reset to 0 and written back to the window, and a
                    // zero value is left alone.
                    if (statusBarColorField.getInt(attributes) != 0) {
                        statusBarColorField.set(attributes, Integer.valueOf(0));
                        window.setAttributes(attributes);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @SuppressLint({"PrivateApi"})
    public static void setMiuiStatusBarDarkMode(Window window, String flagName, boolean enable) {
        // A null window does nothing. Any reflection failure, for example where the MIUI class is
        // absent, is silently ignored.
        if (window != null) {
            Class windowClass = window.getClass();
            try {
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                // This reads the static int constant named by flagName.
                int i = layoutParamsClass.getField(flagName).getInt(layoutParamsClass);
                Method method = windowClass.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                // The second argument is the bit in both cases. The first argument is the bit when
                // enabling and 0 when disabling.
                if (enable) {
                    method.invoke(window, new Object[]{Integer.valueOf(i), Integer.valueOf(i)});
                } else {
                    method.invoke(window, new Object[]{Integer.valueOf(0), Integer.valueOf(i)});
                }
            } catch (Exception e) {
            }
        }
    }
}
