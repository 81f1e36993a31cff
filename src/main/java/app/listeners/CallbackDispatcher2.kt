package app.listeners

import android.content.Context
import android.view.View

import androidx.lifecycle.Observer

import com.luck.picture.lib.PicturePreviewActivity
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
import detail.VideoDetailsResultHandler

import exam.AnswerParseErrorHandler
import exam.AnswerParseResultHandler
import app.exam.callbacks.AnswerQuestionsCallback
import exam.ExaminationResultHandler
import app.exam.callbacks.TestPagerErrorHandler
import exam.TestPagerResultHandler

import ext.parseState

import app.groupdetail.DetailDataConsumer

import app.home.FollowFragment
import app.home.HealthTopicArticleListHandler
import home.MyFocusResultHandler
import home.OnlineVisitDetailResultHandler

import ke.f_2

import login.SetPasswordResultHandler
import login.SetTagErrorHandler
import login.SetTagResultHandler
import app.login.callbacks.ShowApiErrorToastE

import app.mine.FeedbackSubmitCallback
import app.mine.MineFragment
import mine.MineResultHandler
import app.mine.UploadListFragment

import app.ui.clicks.i_2

import app.callback.ErrorCodeHandler
import app.callback.NewsFragment
import app.callback.NoticeListLoader

import app.search2.SearchTabsHandler

import state.Resource

import w4.h0
import w4.i1_2
import w4.k1

import y6.o_2

import z6.p_2

// 按 kind 将各类回调分发到 Run 对象
class CallbackDispatcher2(@JvmField val kind: Int, @JvmField val Run: Any) : Observer<Any?>,
    a0.c_2.c_3, l.a_2, o_2.a_2, com.google.android.exoplayer2.source.rtsp.b_2.a_2,
    ba.e_2, f_2, q3.d, ke.e_2 {
	/**
	 * Run must be a j8.a_2; the returned label embeds Run's own string form.
	 */
	override fun a(callback: a0.c_2.a_2): String {
		with(Run as j8.a_2<*>) {
			q.f_2.f(false, this, callback, androidx.navigation.fragment.c_2.m0())
			return "nonCancellationPropagating[$this]"
		};
	}

	/**
	 * Run must be a Context. The input is stored into the shared provider before o.c_2.a runs with
	 * this context, and the same provider instance is returned.
	 */
	override fun apply(input: Any?): Any {
		 with(Run as Context) {
			 val provider = androidx.camera.lifecycle.b_2.c
			 provider.b = input as m.o_2
			 o.c_2.a(this)
			 return provider
		 }
	};
	/**
	 * Nothing runs once the activity is finishing. D records the selection flag even when the list
	 * is empty.
	 */
	override fun d(
		selectedImages: MutableList<com.luck.picture.lib.entity.LocalMedia>,
		isSelected: Boolean,
	) {
		with(Run as PicturePreviewActivity){
			if (!isFinishing) {
				D = isSelected
				if (isSelected) {
					// An empty list or a null adapter falls through to F() instead of refreshing
					// the adapter.
					if (selectedImages.size > 0) {
						val adapter: i_2? = U
						if (adapter != null) {
							adapter.i.addAll(selectedImages)
							// Items are appended, not replaced, so repeated calls with the same
							// list add duplicates.
							U.k()
							return
						}
					}
					F()
				}
			}
		}
	}
	/**
	 * The kind picks both the cast of Run and the k1.b_2 method called; any kind other than 2 or 3
	 * expects Run to be a p_2.
	 */
	override fun invoke(p1: Any?) {
		when(kind){
			2-> with(Run as i1_2){ return (p1 as k1.b_2).O(this.e) }
			3-> with(Run as h0.b_2){ return (p1 as k1.b_2).y0(this.`this$0`.L) }
			else->with(Run as p_2){ return (p1 as k1.b_2).i(this) }
		}
	}

	/**
	 * Each kind is bound to one screen type, so a Run of another type throws ClassCastException
	 * here. Kinds 1 to 15 expect data to be a Resource; kind 0 ignores data.
	 */
	override fun onChanged(data: Any?) {
		when(kind){
			// Kind 0 is registered by BaseMvvmActivity for dismissDialog, so each emission simply
			// toggles the loading state.
			0-> with(Run as BaseMvvmActivity<*>){return toggleLoading()}
			1-> with(Run as ArticleDetailsFragment){return parseState(data as Resource<*>, ArticleLikeObserver(this))}
			2-> with(Run as VideoDetailsFragment){return parseState(data as Resource<*>, VideoDetailsResultHandler(this))}
			3-> with(Run as GroupDetailsFragment){return parseState(data as Resource<*>, DetailDataConsumer(this))}
			7-> with(Run as AnswerFragment){return parseState(data as Resource<*>, AnswerQuestionsCallback(this)) }
			10->with(Run as TestPagerFragment){return parseState(data as Resource<*>, TestPagerResultHandler(this), TestPagerErrorHandler(this)) }
			11->with(Run as SetPasswordFragment){return parseState(data as Resource<*>,SetPasswordResultHandler(this) , ShowApiErrorToastE) }
			4->with(Run as HealthTopicArticleFragment){return parseState(data as Resource<*>,HealthTopicArticleListHandler(this))}
			5->with(Run as MyFocusFragment){return parseState(data as Resource<*>,MyFocusResultHandler(this))}
			6->with(Run as OnlineVisitDetailFragment){return parseState(data as Resource<*>,OnlineVisitDetailResultHandler(this))}
			8->with(Run as AnswerParseFragment){return parseState(data as Resource<*>,AnswerParseResultHandler(this),AnswerParseErrorHandler)}
			9->with(Run as ExaminationFragment){return parseState(data as Resource<*>,ExaminationResultHandler(this)) }
			12->with(Run as SetTagFragment){return parseState(data as Resource<*>,SetTagResultHandler(this),SetTagErrorHandler)}
			13->with(Run as FeedbackFragment){return parseState(data as Resource<*>,FeedbackSubmitCallback(this))}
			14->with(Run as MineFragment){return parseState(data as Resource<*>,MineResultHandler(this))}
			15->with(Run as NewsFragment){return parseState(data as Resource<*>,NoticeListLoader(this),ErrorCodeHandler(this))}
			else->with(Run as SearchListFragment){
				// loadsir.a() runs before the result is parsed, on every emission.
				loadsir.a()
				return parseState(data as Resource<*>,SearchTabsHandler(this))
			}
		}
	}

	/**
	 * Only kind 8 goes to AllActionFragment; every other kind is treated as WrongPagerFragment.
	 */
	override fun e(adapter: n3.f_2<*, *>, view: View, pos: Int) {
		when(kind){
			8->return AllActionFragment.onActionItemClick(Run as AllActionFragment, adapter, view, pos)
			else->return WrongPagerFragment.onHoriMenuItemClick(Run as WrongPagerFragment, adapter, view, pos)
		}
	}

	/**
	 * Kinds 13 and 14 pick the integral lists; any other kind must carry an UploadListFragment.
	 */
	override fun f(refreshLayout: he.e_2) {
		when(kind){
			13->return IntegralAllListFragment.onLoadMore(Run as IntegralAllListFragment, refreshLayout)
			14->return IntegralManegeFragment.onLoadMore(Run as IntegralManegeFragment, refreshLayout)
			else->return UploadListFragment.loadMore(Run as UploadListFragment, refreshLayout)
		}

	}

	/**
	 * Kinds 7 and 9 pick collect and follow; any other kind must carry a HealthTopicFragment.
	 */
	override fun g(refreshLayout: SmartRefreshLayout) {
		 when(kind){
		 	7->return CollectFragment.onRefresh(Run as CollectFragment, refreshLayout)
		 	9->return FollowFragment.onRefresh(Run as FollowFragment, refreshLayout)
			 else->return HealthTopicFragment.onRefresh(Run as HealthTopicFragment, refreshLayout)
		 }
		 };

}
