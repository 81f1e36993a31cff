/*
 * Retry handler that restarts the collected-video list.
 */
package app.browse

import ext.LoadSirUtils

/**
 * Retry from the load-state page of the video history: shows loading again and fetches page 1
 * without resetting page or refreshing.
 */
class VideoReloadAction(private val owner: VideoCollectFragment) : () -> Unit {
    override fun invoke() {
        val o = owner
        LoadSirUtils.showLoading(o.loadsir)
        // Loading is shown first, replacing the retry page, and then page 1 of the "video_manage"
        // list is requested.
        VideoCollectFragment.viewModelOf(o).getBrowseList("video_manage", 1)
    }
}
