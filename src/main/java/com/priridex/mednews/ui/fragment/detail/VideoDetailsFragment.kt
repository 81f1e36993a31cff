package com.priridex.mednews.ui.fragment.detail

import app.adapter.CommentAdapter
import android.media.AudioManager
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.base.BaseNetFragment
import browse.ResultObserver
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestArticleDetailsViewModel
import com.priridex.mednews.viewmodel.state.ArticleDetailsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tencent.mmkv.MMKV
import comment.CommentDialog
import app.databinding.ContainerBaseBinding
import app.dialog.CollectListObserver
import ext.loadServiceInit
import ext.showLoading
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher2
import r8.f_2
import util.lastTime
import z8.d
import ze.g_2

class VideoDetailsFragment : BaseNetFragment<ArticleDetailsViewModel, ContainerBaseBinding>(){
    lateinit var loadsir: d<Any>

    var orientationHelper: g_2?=null

    //是否正在播放视频
    var isPlayingVideo=false

    companion object{
        const val NO_VALUE=0
    }

    override fun initView() {
        //设置刷新方式
        requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).run {
            findViewById<SmartRefreshLayout>(R.id.smartRefresh).H = false
            // 加载下一页评论
            B {
                canLoadMore=false
                // Pre-increment: pageIndex starts at 1, so the first load-more asks for page 2.
                // canLoadMore is cleared before the request is sent.
                requestArticleDetailsViewModel.getCommentList(requireArguments().getInt("id"),requireArguments().getString("table_name").toString(),++pageIndex)
            }
        }
        //点赞
        requireView().findViewById<ImageView>(R.id.img_details_like).setOnClickListener {
            // limit time of clicking button
            val currentTime = System.currentTimeMillis()
            // Every tap, accepted or not, moves lastTime forward, so repeated taps less than 500
            // ms apart keep being ignored. lastTime is shared with the comment button, so a tap on
            // either one blocks the other for 500 ms.
            if (currentTime - lastTime > 500) {
                if (MMKV.f().a("login", false)){
                    requestArticleDetailsViewModel.getObjLike(requireArguments().getInt("id"),requireArguments().getString("table_name").toString())
                } else {
                   ToastUtils.a("请登录后操作")
                }
            }
            lastTime = currentTime
        }
        //添加评论
        requireView().findViewById<TextView>(R.id.tv_add_comment).setOnClickListener {
            // limit time of clicking button
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastTime > 500) {
                if (MMKV.f().a("login", false)){
                    CommentDialog(CommentListener(this)).show(childFragmentManager, "comment")
                } else {
                    ToastUtils.a("请登录后操作")
                }
            }
            lastTime = currentTime
        }
    }

    override fun initViews() {
        f_2.m(this@VideoDetailsFragment).run {
            k(requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer))
            j(false)
            e()
        }
        // The retry callback shows the loading state again and refetches the video by the same
        // "id" argument.
        loadsir= requireView().findViewById<SmartRefreshLayout>(R.id.smartRefresh).loadServiceInit { showLoading(loadsir)
            requestArticleDetailsViewModel.getVideoShow(requireArguments().getInt("id"))}
        // Setting adapter
        // Get a reference to the comment recycler view
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = mCommentAdapter
        }
    }

    override val layoutId: Int
        get() = R.layout.fragment_video_details

    override fun loadInitialData() {
        showLoading(loadsir)
        requestArticleDetailsViewModel.getVideoShow(requireArguments().getInt("id"))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the orientation listener is disabled. Both steps run only
        // after super.onDestroy().
        videoIsRelease()
        // 停止屏幕方向监听
        orientationHelper?.c?.let {
            it.disable()
        }
    }

    private fun videoIsRelease() {
        // Only a player this fragment marked as playing is touched; otherwise the view is left
        // alone.
        if (isPlayingVideo) {
            view?.findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)?.run {
                // 释放当前播放器
                currentPlayer?.let {
                    it.u = 0
                    if (it.q() && System.currentTimeMillis() - it.u > 2000) {
                        it.u()
                    }
                }
            }
        }
    }

    /**
     * 获取当前的播放控件
     */
    private fun getCurPlay(): af.g_2?{
        // Prefers the fullscreen player when one exists, so resume and pause act on the instance
        // the user actually sees.
        return if (requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).fullWindowPlayer != null) {
            requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer).fullWindowPlayer
        } else requireView().findViewById<StandardGSYVideoPlayer>(R.id.videoPlayer)
    }

    override fun onResume() {
        getCurPlay()?.let {
            it.D = false
            val currentPositionWhenPlaying = it.t
            val state = it.m
            try {
                // Resumes only when the state is 5 and a non-negative saved position exists. Any
                // exception here is printed and swallowed, so onResume still reaches super.
                if ((state == 5) && currentPositionWhenPlaying >= 0 && it.getGSYVideoManager() != null) {
                    val gsyVideoManager: pe.g_2 =
                        it.getGSYVideoManager() as pe.g_2
                    // Seeks to the saved position before starting, so playback continues where it
                    // paused rather than from the start.
                    gsyVideoManager.f?.h(currentPositionWhenPlaying)
                    (it.getGSYVideoManager() as pe.g_2).f?.start()
                    it.setStateAndUi(2)
                    it.H?.run {
                        // Audio focus is requested only when G is false, as a transient gain on
                        // the music stream.
                        if (!it.G) requestAudioFocus(it.T,
                            AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
                        )
                    }
                    // Clears the saved position so a later resume does not seek back to it again.
                    it.t = 0
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onResume()
    }

    override fun onPause() {
        // Pauses the visible player, either the fullscreen or the inline one, before the fragment
        // pauses.
        getCurPlay()?.r()
        super.onPause()
    }

    class CommentListener(private val fragment: VideoDetailsFragment) : CommentDialog.Listener {
        override fun onTextSubmitted(inputText: String) {
            // Sends commentPage, not pageIndex, so adding a comment does not follow the load-more
            // page count.
            fragment.requestArticleDetailsViewModel.getAddComments(fragment.requireArguments().getInt("id"),fragment.commentPage,fragment.requireArguments().getString("table_name").toString(),inputText)
        }
    }

    /**
     * Set to false while a load-more request is in flight.
     */
    var canLoadMore=true

    /**
     * Both page counters start at 1; pageIndex only grows through load-more.
     */
    var pageIndex = 1
    var commentPage = 1
    private val requestArticleDetailsViewModel:RequestArticleDetailsViewModel
    by
    viewModels()
    // Comment adapter
    private val mCommentAdapter: CommentAdapter
            by
            lazy { CommentAdapter() }

    /**
     * Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed and
     * is attached again for a recreated view.
     */
    override fun observeData() {
        requestArticleDetailsViewModel.run {
            // 视频详情
            mArticleDetail.d(this@VideoDetailsFragment.viewLifecycleOwner,
                    CallbackAdapter(3,this@VideoDetailsFragment)
            )
            // 评论列表
            mCommentData.d(this@VideoDetailsFragment.viewLifecycleOwner,
                    CallbackDispatcher2(2, this@VideoDetailsFragment)
            )
            // 点赞
            mLikeData.d(this@VideoDetailsFragment.viewLifecycleOwner,
                    dialog.ResultObserver(this@VideoDetailsFragment,4))
            // 收藏
            mCollectData.d(this@VideoDetailsFragment.viewLifecycleOwner,
                    CollectListObserver(5, this@VideoDetailsFragment))
            // 添加评论
            mAddComments.d(this@VideoDetailsFragment.viewLifecycleOwner,
                    ResultObserver(this@VideoDetailsFragment,3))
        }
    }

}
