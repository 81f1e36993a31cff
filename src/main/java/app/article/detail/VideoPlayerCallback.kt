package app.article.detail

import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import app.media.ImageLoader

// 播放器回调
class VideoPlayerCallback(
    private val fragment: VideoDetailsFragment
) : ImageLoader() {

    // 启用屏幕旋转并标记为播放中
    override fun n(url: String, vararg objects: Any?) {
        // When playback starts, rotation is enabled again, after being disabled during setup, and
        // the fragment is marked as playing.
        super.n(url, *objects)
        fragment.orientationHelper?.c(true)
        fragment.isPlayingVideo = true
    }

    override fun e(url: String, vararg objects: Any?) {
        // The helper is null-checked because the callback can fire before setup or after it is
        // cleared.
        super.e(url, *objects)
        fragment.orientationHelper?.a()
    }
}
