/*
 * Adapts one object to several callback interfaces and routes each call, by the fixed kind, to the
 * target held in Run. Each method casts Run to the type its branch expects and forwards the call,
 * so a kind means something only together with the method called: 8 is AnswerParseFragment in
 * onChanged but AllActionFragment in onItemClick. A Run of the wrong type is not caught at
 * construction; it throws ClassCastException at its first callback.
 */
package app.listeners

import android.view.View

import androidx.lifecycle.Observer

import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment
import com.priridex.mednews.ui.fragment.home.AllActionFragment
import com.priridex.mednews.ui.fragment.home.HealthTopicArticleFragment
import com.priridex.mednews.ui.fragment.home.HealthTopicFragment
import com.priridex.mednews.ui.fragment.home.MyFocusFragment
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment
import com.priridex.mednews.ui.fragment.home.exam.TestPagerFragment
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment
import com.priridex.mednews.ui.fragment.login.SetPasswordFragment
import com.priridex.mednews.ui.fragment.login.SetTagFragment
import com.priridex.mednews.ui.fragment.mine.FeedbackFragment
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.priridex.mednews.ui.fragment.search.SearchListFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import app.ui.collect.CollectFragment

import app.article.detail.ArticleLikeObserver
import app.article.detail.VideoCommentListObserver

import app.exam.callbacks.AnswerParseToastHandler
import app.exam.callbacks.CancelCollectAnswerParseHandler
import app.exam.callbacks.AnswerQuestionsCallback
import app.exam.callbacks.BannerListCallback
import app.exam.callbacks.TestPagerErrorHandler
import app.exam.callbacks.TestPagerListHandler

import ext.parseState

import app.groupdetail.DetailDataConsumer

import app.home.FollowFragment
import app.home.HealthTopicArticleListHandler
import app.home.MyFocusListCallback
import app.home.OnlineVisitDetailBinder

import com.chad.library.adapter.base.BaseQuickAdapter

import app.login.callbacks.PasswordChangeSuccessHandler
import app.login.callbacks.SetUserErrorToast
import app.login.callbacks.UserCheckStatusHandler
import app.login.callbacks.SetPasswordErrorToast

import app.mine.FeedbackSubmitCallback
import app.mine.MineFragment
import app.mine.UserInfoObserver
import app.mine.UploadListFragment

import com.chad.library.adapter.base.listener.OnItemClickListener

import app.callback.ErrorCodeHandler
import app.callback.NewsFragment
import app.callback.NoticeListLoader

import app.search2.SearchTabsHandler

import state.Resource

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize

import com.scwang.smart.refresh.layout.api.RefreshLayout

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

// 按 kind 将各类回调分发到 Run 对象
class CallbackDispatcher2(@JvmField val kind: Int, @JvmField val Run: Any) : Observer<Any?>,
    ListenerSet.Event<Any?>,
    OnRefreshListener, OnItemClickListener, OnLoadMoreListener {
	/**
	 * The kind picks both the cast of Run and the Player.Listener method called; any kind other
	 * than 2 expects Run to be a VideoSize.
	 */
	override fun invoke(p1: Any) {
		when(kind){
			// Run is the player itself, so playbackState is read when the event fires, not when
			// this dispatcher was built; in both branches p1 must be a Player.Listener or the cast
			// throws.
			2-> with(Run as Player){ return (p1 as Player.Listener).onPlaybackStateChanged(this.playbackState) }
			else->with(Run as VideoSize){ return (p1 as Player.Listener).onVideoSizeChanged(this) }
		}
	}

	override fun onChanged(data: Any?) {
		// Kinds 0 to 15 have branches, and every other value, negatives included, falls to
		// SearchListFragment. The cast to Resource<Nothing> checks only Resource at runtime, since
		// the type argument is erased, and outside kind 0 a null emission fails the cast to the
		// non-null type.
		when(kind){
			// Kind 0 ignores data: BaseMvvmActivity observes dismissDialog with this kind, so
			// every emission, whatever its value, calls toggleLoading.
			0-> with(Run as BaseMvvmActivity<*>){return toggleLoading()}
			// Each branch builds a new handler around the fragment on every emission and hands it
			// to parseState with the data; no handler is kept between emissions.
			1-> with(Run as ArticleDetailsFragment){return parseState(data as Resource<Nothing>, ArticleLikeObserver(this))}
			2-> with(Run as VideoDetailsFragment){return parseState(data as Resource<Nothing>, VideoCommentListObserver(this))}
			3-> with(Run as GroupDetailsFragment){return parseState(data as Resource<Nothing>, DetailDataConsumer(this))}
			7-> with(Run as AnswerFragment){return parseState(data as Resource<Nothing>, AnswerQuestionsCallback(this)) }
			// Kinds 10, 11, 8, 12 and 15 pass a second handler. SetPasswordErrorToast,
			// AnswerParseToastHandler and SetUserErrorToast are named without a constructor call,
			// so one instance serves every dispatcher.
			10->with(Run as TestPagerFragment){return parseState(data as Resource<Nothing>, TestPagerListHandler(this), TestPagerErrorHandler(this)) }
			11->with(Run as SetPasswordFragment){return parseState(data as Resource<Nothing>,PasswordChangeSuccessHandler(this) , SetPasswordErrorToast) }
			4->with(Run as HealthTopicArticleFragment){return parseState(data as Resource<Nothing>,HealthTopicArticleListHandler(this))}
			5->with(Run as MyFocusFragment){return parseState(data as Resource<Nothing>,MyFocusListCallback(this))}
			6->with(Run as OnlineVisitDetailFragment){return parseState(data as Resource<Nothing>,OnlineVisitDetailBinder(this))}
			8->with(Run as AnswerParseFragment){return parseState(data as Resource<Nothing>,CancelCollectAnswerParseHandler(this),AnswerParseToastHandler)}
			9->with(Run as ExaminationFragment){return parseState(data as Resource<Nothing>,BannerListCallback(this)) }
			12->with(Run as SetTagFragment){return parseState(data as Resource<Nothing>,UserCheckStatusHandler(this),SetUserErrorToast)}
			13->with(Run as FeedbackFragment){return parseState(data as Resource<Nothing>,FeedbackSubmitCallback(this))}
			14->with(Run as MineFragment){return parseState(data as Resource<Nothing>,UserInfoObserver(this))}
			15->with(Run as NewsFragment){return parseState(data as Resource<Nothing>,NoticeListLoader(this),ErrorCodeHandler(this))}
			else->with(Run as SearchListFragment){
				// loadsir.showSuccess() runs before the result is parsed, on every emission.
				loadsir.showSuccess()
				return parseState(data as Resource<Nothing>,SearchTabsHandler(this))
			}
		}
	}

	/**
	 * Only kind 8 reaches AllActionFragment and every other kind goes to WrongPagerFragment; both
	 * helpers take the fragment as their first argument, with adapter, view and pos passed on
	 * unchanged.
	 */
	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
		when(kind){
			8->return AllActionFragment.onActionItemClick(Run as AllActionFragment, adapter, view, pos)
			else->return WrongPagerFragment.onHoriMenuItemClick(Run as WrongPagerFragment, adapter, view, pos)
		}
	}

	override fun onLoadMore(refreshLayout: RefreshLayout) {
		when(kind){
			// Kind 13 drops refreshLayout and calls loadMore with no arguments; only kind 14 and
			// the UploadListFragment fallback receive the layout.
			13->return (Run as IntegralAllListFragment).loadMore()
			14->return (Run as IntegralManegeFragment).onLoadMore(refreshLayout)
			else->return UploadListFragment.loadMore(Run as UploadListFragment, refreshLayout)
		}

	}

	override fun onRefresh(layout: RefreshLayout) {
		 // This cast runs before kind is checked, so a RefreshLayout that is not a
		 // SmartRefreshLayout throws for every kind.
		 val refreshLayout = layout as SmartRefreshLayout
		 when(kind){
		 	7->return (Run as CollectFragment).onRefresh(refreshLayout)
		 	9->return (Run as FollowFragment).onRefresh(refreshLayout)
			 else->return HealthTopicFragment.onRefresh(Run as HealthTopicFragment, refreshLayout)
		 }
		 };

}
