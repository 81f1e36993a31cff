// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
// A video player is a native renderer: this manager plays no media, its player only keeps
// the play clock (position advances while started) so pause, seek and resume behave.
package com.shuyu.gsyvideoplayer;

import android.os.SystemClock;

import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/** The one shared player; the player view that prepared last is its listener. */
public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager videoManager;

    /** The player of the current video; null until a video is prepared and after release. */
    public IPlayerManager playerManager;

    private GSYVideoPlayer listener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Stops the current video and puts its view back to the normal state. */
    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    @Override
    public GSYVideoPlayer listener() {
        return listener;
    }

    @Override
    public void setListener(GSYVideoPlayer listener) {
        this.listener = listener;
    }

    @Override
    public void prepare(String url, float speed, boolean looping) {
        if (playerManager != null) {
            playerManager.release();
        }
        playerManager = new ClockPlayer();
    }

    @Override
    public void start() {
        if (playerManager != null) {
            playerManager.start();
        }
    }

    @Override
    public void pause() {
        if (playerManager != null) {
            playerManager.pause();
        }
    }

    @Override
    public void seekTo(long time) {
        if (playerManager != null) {
            playerManager.seekTo(time);
        }
    }

    @Override
    public long getCurrentPosition() {
        return playerManager == null ? 0 : playerManager.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return playerManager != null && playerManager.isPlaying();
    }

    @Override
    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        GSYVideoPlayer old = listener;
        listener = null;
        if (old != null) {
            old.onCompletion();
        }
    }

    /** Keeps the play position: it grows with the clock while started. */
    private static final class ClockPlayer implements IPlayerManager {
        private long base;
        private long startedAt = -1;

        @Override
        public void start() {
            if (startedAt < 0) {
                startedAt = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void pause() {
            base = getCurrentPosition();
            startedAt = -1;
        }

        @Override
        public void stop() {
            pause();
        }

        @Override
        public void seekTo(long time) {
            base = Math.max(0, time);
            if (startedAt >= 0) {
                startedAt = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public long getCurrentPosition() {
            return base + (startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt);
        }

        @Override
        public boolean isPlaying() {
            return startedAt >= 0;
        }

        @Override
        public void release() {
            base = 0;
            startedAt = -1;
        }
    }
}
