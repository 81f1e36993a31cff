/*
 * Resizes the camera view's video surface when the player reports a size change, so landscape
 * video fills the full view width.
 */
package app.camera;

import android.media.MediaPlayer;
import android.widget.FrameLayout;

import com.luck.picture.lib.camera.CustomCameraView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final CustomCameraView cameraView;

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int newWidth, int newHeight) {
        CustomCameraView customCameraView = this.cameraView;
        
        // Dimensions come from the player itself, not from the callback arguments.
        float width = (float) customCameraView.u.getVideoWidth();
        float height = (float) customCameraView.u.getVideoHeight();

        // Only video wider than it is tall is resized, and portrait or square video keeps its
        // layout.
        if (width > height) {
            // Width is -1, which is MATCH_PARENT. Height scales the view width by the aspect
            // ratio: for example, 1920x1080 video in a 1080-wide view gives 607.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, (int) ((height / width) * ((float) customCameraView.getWidth())));
            // 17 is Gravity.CENTER, which centers the shorter surface inside the frame.
            layoutParams.gravity = 17;
            customCameraView.v.setLayoutParams(layoutParams);
        }
    }

    public VideoSizeListener(CustomCameraView customCameraView) {
        this.cameraView = customCameraView;
    }
}
