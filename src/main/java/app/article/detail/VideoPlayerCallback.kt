/*
 * Player lifecycle hooks for VideoDetailsFragment: preparing enables the rotation that
 * VideoDetailsDataObserver left disabled, and leaving full screen returns the orientation helper
 * to portrait.
 */
package app.article.detail

import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

// 播放器回调
class VideoPlayerCallback(
    private val fragment: VideoDetailsFragment
) : GSYSampleCallBack() {

    // 启用屏幕旋转并标记为播放中
    override fun onPrepared(url: String, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        fragment.orientationHelper?.setEnable(true)
        fragment.isPlayingVideo = true
    }

    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
        super.onQuitFullscreen(url, *objects)
        // The ?. calls skip the work while orientationHelper is still null.
        fragment.orientationHelper?.backToProtVideo()
    }
}
