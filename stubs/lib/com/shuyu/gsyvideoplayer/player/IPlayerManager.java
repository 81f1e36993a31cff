// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
package com.shuyu.gsyvideoplayer.player;

/** The media player behind GSYVideoManager. */
public interface IPlayerManager {
    void start();

    void pause();

    void stop();

    void seekTo(long time);

    long getCurrentPosition();

    boolean isPlaying();

    void release();
}
