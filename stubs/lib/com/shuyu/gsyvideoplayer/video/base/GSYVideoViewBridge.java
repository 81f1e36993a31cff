// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
package com.shuyu.gsyvideoplayer.video.base;

/** What a player view asks of the shared video manager. */
public interface GSYVideoViewBridge {
    GSYVideoPlayer listener();

    void setListener(GSYVideoPlayer listener);

    void prepare(String url, float speed, boolean looping);

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    boolean isPlaying();

    void releaseMediaPlayer();
}
