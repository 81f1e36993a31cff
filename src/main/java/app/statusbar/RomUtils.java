package app.statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tells MIUI and Flyme builds apart for {@link StatusBarUtils}, from system properties and the
 * build display string.
 */
public final class RomUtils {
    /** 1 MIUI, 2 Flyme, 3 other; null until first detected. */
    public static Integer cachedType;

    /** The MIUI version name ("V12", "V125"), or null on other ROMs. */
    public static String getMiuiVersion() {
        return getSystemProperty("ro.miui.ui.version.name");
    }

    /** The Flyme major version ("Flyme OS 8.1.0" gives 8), or 0 on other ROMs. */
    public static int getVersion() {
        String display = Build.DISPLAY;
        if (display == null || !display.toLowerCase().contains("flyme")) {
            return 0;
        }
        Matcher matcher = Pattern.compile("(\\d+)").matcher(display);
        return matcher.find() ? Integer.parseInt(matcher.group(1)) : 0;
    }

    /** The number in a MIUI version name: "V12" gives 12; throws when there is none. */
    public static int parseVersion(String versionName) {
        return Integer.parseInt(versionName.trim().replaceFirst("^[vV]", ""));
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return TextUtils.isEmpty(value) ? null : value;
        } catch (Exception e) {
            return null;
        }
    }
}
