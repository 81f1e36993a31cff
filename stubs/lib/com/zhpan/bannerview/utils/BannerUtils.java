// Stand-in for BannerViewPager (com.zhpan.bannerview), written from the app's calls: no registry serves it.
package com.zhpan.bannerview.utils;

import android.content.res.Resources;

/** Size helpers of the banner. */
public final class BannerUtils {
    private BannerUtils() {
    }

    /** dp to px on the current display, rounded. */
    public static int dp2px(float dpValue) {
        return (int) (0.5f + dpValue * Resources.getSystem().getDisplayMetrics().density);
    }
}
