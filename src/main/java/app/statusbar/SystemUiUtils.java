/*
 * Sets the decor view's system UI visibility flags from a few booleans; each call replaces the
 * whole flag set rather than adding to it.
 */
package app.statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class SystemUiUtils {
    public static void applyLightSystemUi(Activity activity, boolean fitStatusBar, boolean fitNavigationBar) {
        if (fitStatusBar && fitNavigationBar) {
            activity.getWindow().getDecorView().setSystemUiVisibility(256);
        } else if ((!fitStatusBar && !fitNavigationBar) || (!fitStatusBar && fitNavigationBar)) {
            activity.getWindow().getDecorView().setSystemUiVisibility(1280);
        }
    }

    @TargetApi(11)
    public static void applyDarkSystemUi(Activity activity, boolean fitStatusBar, boolean fitNavigationBar, boolean transparent, boolean darkIcons) {
        try {
            if (transparent) {
                Window window = activity.getWindow();
                if (fitStatusBar && fitNavigationBar) {
                    if (darkIcons) {
                        window.getDecorView().setSystemUiVisibility(8448);
                    } else {
                        window.getDecorView().setSystemUiVisibility(256);
                    }
                } else if (fitStatusBar || fitNavigationBar) {
                    // Reached with exactly one fit flag set; only fitNavigationBar alone goes on,
                    // while fitStatusBar alone returns without changes.
                    if (fitStatusBar || !fitNavigationBar) {
                        return;
                    }
                    if (darkIcons) {
                        window.getDecorView().setSystemUiVisibility(9472);
                    } else {
                        window.getDecorView().setSystemUiVisibility(1280);
                    }
                } else if (darkIcons) {
                    window.getDecorView().setSystemUiVisibility(9472);
                } else {
                    window.getDecorView().setSystemUiVisibility(1280);
                }
            } else if (darkIcons) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8192);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            }
        } catch (Exception ignore) {
        }
    }
}
