package app.statusbar;

import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;

/**
 * Applies status and navigation bar colours and icon tint, using vendor-specific window flags
 * where a ROM needs them.
 */
public final class StatusBarUtils {
    public static void setStatusBar(AppCompatActivity hostActivity, int statusBarColor, int navigationBarColor, boolean darkIcons) {
        try {
            Window window = hostActivity.getWindow();
            // Feature 1 is Window.FEATURE_NO_TITLE; requestFeature throws once content is set, and
            // the outer catch would then skip the colour setup.
            window.requestFeature(1);
            // 201326592 is FLAG_TRANSLUCENT_STATUS | FLAG_TRANSLUCENT_NAVIGATION, which must be
            // cleared for explicit bar colours to show.
            window.clearFlags(201326592);
            // A status bar colour of 0 is fully transparent, so the content is laid out behind the
            // bar.
            boolean transparent = statusBarColor == 0;
            // Cached ROM type: 1 uses the MIUI extra flags, 2 the Meizu flags, 3 only the system UI flags
            Integer num = RomUtils.cachedType;
            if (num == null) {
                String prop = RomUtils.getMiuiVersion();
                boolean isMiui = false;
                if (!TextUtils.isEmpty(prop)) {
                    try {
                        // Only MIUI versions 4 and above take the MIUI path; a parse failure
                        // leaves the type undecided here.
                        if (RomUtils.parseVersion(prop) >= 4) {
                            isMiui = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (isMiui) {
                    num = 1;
                } else {
                    num = RomUtils.getVersion() >= 4 ? 2 : 3;
                }
                // Detected once per process; later calls reuse the cached type.
                RomUtils.cachedType = num;
            }
            int intValue = num;
            if (intValue != 1) {
                if (intValue == 2) {
                    SystemUiUtils.applyLightSystemUi(hostActivity, false, false);
                    try {
                        WindowManager.LayoutParams attributes = hostActivity.getWindow().getAttributes();
                        // These fields exist only on Meizu builds; elsewhere the lookup throws and
                        // the standard system UI flags are used.
                        Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                        Field declaredField2 = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                        declaredField.setAccessible(true);
                        declaredField2.setAccessible(true);
                        int darkFlag = declaredField.getInt(null);
                        int meizuFlags = declaredField2.getInt(attributes);
                        if (darkIcons) {
                            darkFlag = meizuFlags | darkFlag;
                        } else {
                            // Clears only the dark-icon bit and keeps the other Meizu flags, e.g.
                            // flags 0b110 with dark bit 0b010 gives 0b100.
                            darkFlag = (~darkFlag) & meizuFlags;
                        }
                        declaredField2.setInt(attributes, darkFlag);
                        hostActivity.getWindow().setAttributes(attributes);
                        if (RomUtils.getVersion() >= 7) {
                            SystemUiUtils.applyDarkSystemUi(hostActivity, false, false, transparent, darkIcons);
                        }
                    } catch (Exception e) {
                        SystemUiUtils.applyDarkSystemUi(hostActivity, false, false, transparent, darkIcons);
                    }
                } else if (intValue == 3) {
                    SystemUiUtils.applyDarkSystemUi(hostActivity, false, false, transparent, darkIcons);
                }
            } else {
                String prop2 = RomUtils.getMiuiVersion();
                int version = 0;
                if (!TextUtils.isEmpty(prop2)) {
                    try {
                        version = RomUtils.parseVersion(prop2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // MIUI below 7 needs the extra flag; 7 and above use the standard light-status-bar
                // flag.
                if (version < 7) {
                    SystemUiUtils.applyLightSystemUi(hostActivity, false, false);
                    Class<? extends Window> aClass = hostActivity.getWindow().getClass();
                    try {
                        Class<?> cls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                        int darkModeFlag = cls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(cls);
                        // The second argument is the mask, so passing 0 as the value clears the
                        // dark mode bit.
                        aClass.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE).invoke(hostActivity.getWindow(), darkIcons ? darkModeFlag : 0, darkModeFlag);
                    } catch (Exception e) {
                        SystemUiUtils.applyDarkSystemUi(hostActivity, false, false, transparent, darkIcons);
                    }
                } else {
                    SystemUiUtils.applyDarkSystemUi(hostActivity, false, false, transparent, darkIcons);
                }
            }
            // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, required for
            // setStatusBarColor and setNavigationBarColor to take effect.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(statusBarColor);
            window.setNavigationBarColor(navigationBarColor);
        } catch (Exception ignore) {
        }
    }
}
