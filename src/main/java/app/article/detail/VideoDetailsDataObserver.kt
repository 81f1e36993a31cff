/*
 * Fills the video details screen from an Article result: text fields, group image, like and
 * collect icons. It then requests the first comment page, wires the collect button and configures
 * the GSY video player. OrientationUtils is stored on the fragment with rotation disabled, and
 * VideoPlayerCallback turns rotation on once the video is prepared; VideoLockClickListener
 * receives lock taps. Each call repeats the whole setup, replacing the listeners and the
 * orientation helper.
 */
package app.article.detail

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.shuyu.gsyvideoplayer.render.effect.NoEffect
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.context.AppContextHolder
import app.media.ImageLoader
import callbacks.ClickDispatcher
import ui.listener.NavigationClickListener

// 渲染 Article 数据，初始化 UI 与 GSY 播放器
class VideoDetailsDataObserver(
    private val fragment: VideoDetailsFragment
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // The cast throws ClassCastException on null or any value that is not an Article.
        val article = p1 as Article
        fragment.commentPage = article.user_id

        // 基本信息展示
        fragment.getCachedView<TextView>(R.id.tv_title).setText(article.title)
        fragment.getCachedView<TextView>(R.id.tv_group_name).setText(article.group_name)
        fragment.getCachedView<TextView>(R.id.tv_group_time).setText(article.time)
        fragment.getCachedView<TextView>(R.id.tv_comment_count).setText(article.comment_count.toString())
        fragment.getCachedView<TextView>(R.id.tv_like_count).setText(article.post_like.toString())
        // The header is 最新评论 followed by the count in parentheses; 12 comments give "最新评论  (12)",
        // with two spaces from the concatenation.
        fragment.getCachedView<TextView>(R.id.tv_news_comment).setText("最新评论 " + " (" + article.comment_count + ")")

        ImageLoader.loadImage(
            AppContextHolder.appContext,
            article.group_img,
            fragment.getCachedView<ImageView>(R.id.img_group)
        )

        // 点赞状态
        if (article.is_like == 0) {
            // is_like 0 gives the un-like icon and gray count text; any other value gives the
            // liked icon and red text, the same pair VideoLikeResultObserver applies after a
            // toggle.
            fragment.getCachedView<ImageView>(R.id.img_details_like)
                .setImageResource(R.drawable.img_details_un_like)
            fragment.getCachedView<TextView>(R.id.tv_like_count).setTextColor(Color.parseColor("#333333"))
        } else {
            fragment.getCachedView<ImageView>(R.id.img_details_like)
                .setImageResource(R.drawable.img_details_like)
            fragment.getCachedView<TextView>(R.id.tv_like_count).setTextColor(Color.parseColor("#FF6F6F"))
        }

        // 收藏状态
        if (article.is_collect == 0) {
            // Uses the same 0 versus non-zero rule that VideoCollectResultObserver applies to
            // hand_status.
            fragment.getCachedView<ImageView>(R.id.img_details_collect)
                .setImageResource(R.drawable.img_details_un_collect)
        } else {
            fragment.getCachedView<ImageView>(R.id.img_details_collect)
                .setImageResource(R.drawable.img_details_collect)
        }

        // 拉取评论
        fragment.viewModel.getCommentList(
            fragment.requireArguments().getInt("id"),
            fragment.requireArguments().getString("table_name").toString(),
            1
        )

        // 收藏按钮
        fragment.getCachedView<ImageView>(R.id.img_details_collect)
            .setOnClickListener(CollectClickListener(article, fragment))

        // 初始化 GSY 播放器
        val videoId = article.video_id
        val url = article.thumbnail
        val title = article.title

        // Glide loads the thumbnail into a new CENTER_CROP ImageView that becomes the player's
        // cover through setThumbImageView; Glide.with(fragment) ties the load to the fragment's
        // lifecycle.
        val imageView = ImageView(fragment.activity)
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        com.bumptech.glide.Glide.with(fragment)
            .load(url)
            .into(imageView)

        val videoPlayer = fragment.getCachedView<StandardGSYVideoPlayer>(R.id.videoPlayer)
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE)
        videoPlayer.getBackButton().setVisibility(View.VISIBLE)
        videoPlayer.getBackButton().setOnClickListener(ClickDispatcher(1, fragment))

        // 屏幕方向辅助
        fragment.orientationHelper =
            OrientationUtils(fragment.activity, videoPlayer)

        // Rotation stays off until VideoPlayerCallback.onPrepared enables it, so the screen cannot
        // rotate before the video is ready; the !! relies on the assignment just above.
        fragment.orientationHelper!!.setEnable(false)

        // 播放器参数
        val gsyVideoOption = NoEffect()
        val vLisLifeCycle = VideoPlayerCallback(fragment)
        val lockClickListener = VideoLockClickListener(fragment)

        videoPlayer.setPlayTag("")
        videoPlayer.setPlayPosition(-22)
        videoPlayer.setThumbPlay(false)
        videoPlayer.setThumbImageView(imageView)
        videoPlayer.setNeedLockFull(true) // 需要锁屏
        videoPlayer.setLockClickListener(lockClickListener) // 锁屏回调
        // Controls hide 2500 ms after the last touch.
        videoPlayer.setDismissControlTime(2500)
        videoPlayer.setShowFullAnimation(false)
        videoPlayer.setNeedOrientationUtils(true)
        videoPlayer.setLooping(false)
        videoPlayer.setSurfaceErrorPlay(true)
        videoPlayer.setVideoAllCallBack(vLisLifeCycle)
        videoPlayer.setOverrideExtension(null)
        // Full screen follows the video's size, so a portrait video enters portrait full screen.
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setRotateViewAuto(false)
        videoPlayer.setOnlyRotateLand(false)
        videoPlayer.setLockLand(false)
        videoPlayer.setSpeed(1.0f, false)
        videoPlayer.setHideKey(true)
        videoPlayer.setIsTouchWiget(true)
        videoPlayer.setIsTouchWigetFull(true)
        videoPlayer.setNeedShowWifiTip(true)
        videoPlayer.setEffectFilter(gsyVideoOption)
        // Playback starts as soon as preparation finishes, and the player releases when audio
        // focus is lost.
        videoPlayer.setStartAfterPrepared(true)
        videoPlayer.setReleaseWhenLossAudio(true)
        videoPlayer.setFullHideActionBar(false)
        videoPlayer.setShowDragProgressTextOnSeekBar(false)
        videoPlayer.setFullHideStatusBar(false)
        videoPlayer.setShowPauseCover(true)
        videoPlayer.setSeekRatio(1.0f)
        videoPlayer.setRotateWithSystem(true)
        // video_id is passed as the play URL with caching while playing enabled, a null cache path
        // and null headers, and title is shown in the title bar.
        videoPlayer.setUp(videoId, true, null, null, title)

        // 设置全屏按钮
        fragment.getCachedView<StandardGSYVideoPlayer>(R.id.videoPlayer)
            .getFullscreenButton()
            .setOnClickListener(NavigationClickListener(2, fragment))

        return Unit
    }
}
