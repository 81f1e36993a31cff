/*
 * Starts the camera view's media player once it has finished preparing, so playback begins only
 * after the player is ready.
 */
package app.camera;

import android.media.MediaPlayer;

import com.luck.picture.lib.camera.CustomCameraView;

public final class PlaybackStartListener implements MediaPlayer.OnPreparedListener {
    public final CustomCameraView cameraView;

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MediaPlayer videoPlayer = this.cameraView.u;
        // The player field may be null, and in that case the callback does nothing.
        if (videoPlayer != null) {
            videoPlayer.start();
        }
    }

    public PlaybackStartListener(CustomCameraView customCameraView) {
        this.cameraView = customCameraView;
    }
}
