// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * Turns the activity to landscape for the full-screen player and back: on a click
 * (resolveByClick / backToProtVideo) and, while enabled, when the device is turned.
 * The player itself is not touched here: it goes full screen through startWindowFullscreen.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final OrientationEventListener mOrientationEventListener;
    private boolean mEnable = true;
    /** 0 portrait, 1 landscape. */
    private int mIsLand;
    /** Set by a click; the sensor leaves the orientation alone until the device reaches it. */
    private boolean mClick;

    public OrientationUtils(Activity activity, GSYVideoPlayer gsyVideoPlayer) {
        mActivity = activity;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean portrait = rotation <= 30 || rotation >= 330;
                boolean land = rotation >= 230 && rotation <= 310 || rotation >= 50 && rotation <= 130;
                if (mClick) {
                    if (portrait == (mIsLand == 0) && (portrait || land)) {
                        mClick = false;
                    }
                    return;
                }
                if (portrait && mIsLand != 0) {
                    setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
                } else if (land && mIsLand == 0) {
                    setOrientation(rotation <= 130
                            ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                            : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
                }
            }
        };
        mOrientationEventListener.enable();
    }

    private void setOrientation(int orientation, int isLand) {
        mActivity.setRequestedOrientation(orientation);
        mIsLand = isLand;
    }

    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mOrientationEventListener.enable();
        } else {
            mOrientationEventListener.disable();
        }
    }

    /** The full-screen button: turns to landscape, or back to portrait. */
    public void resolveByClick() {
        mClick = true;
        if (mIsLand == 0) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, 1);
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
        }
    }

    /** Leaving full screen: back to portrait; returns the delay to wait for the turn, in ms. */
    public int backToProtVideo() {
        if (mIsLand > 0) {
            mClick = true;
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, 0);
            return 500;
        }
        return 0;
    }

    /** Stops listening to the device orientation. */
    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
