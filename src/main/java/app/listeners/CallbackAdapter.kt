/*
 * Routes callbacks from several libraries through a single class, where an integer kind and an
 * untyped target choose what each call does. LiveData emissions, list item clicks, load-more and
 * refresh events and ExoPlayer listener events each come in through their own interface method.
 * Each method casts the target to the screen type that its kind expects, then either calls that
 * screen or hands the value to parseState with handlers built around the screen. The same kind
 * number can mean different screens in different methods, so a kind is only meaningful together
 * with the interface it is registered under.
 */
package app.listeners

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.priridex.mednews.ui.fragment.group.GroupProductDetailFragment
import com.priridex.mednews.ui.fragment.home.MyFocusFragment
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment
import com.priridex.mednews.ui.fragment.login.PassWordFragment
import com.priridex.mednews.ui.fragment.login.SetTagFragment
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.article.detail.ArticleErrorObserver
import app.article.detail.ArticleCommentsObserver
import app.article.detail.VideoDetailsDataObserver
import app.network2.NetworkState
import app.exam.callbacks.DeleteToastHandler
import app.exam.callbacks.DeleteSuccessHandler
import app.exam.callbacks.TestCenterStatsCallback
import app.exam.callbacks.CollectToastHandler
import app.exam.callbacks.CancelCollectToastCallback
import ext.parseState
import app.groupdetail.ErrorConsumer
import app.groupdetail.ProductDetailConsumer
import app.dialog.BaseFragment
import app.mine.IntegralDetailGroupUploadHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.login.callbacks.LoginErrorToast
import app.login.callbacks.LoginResultHandler
import app.login.callbacks.DepartmentListErrorToast
import app.login.callbacks.DepartmentListLoadHandler
import app.callback.NewsFragment
import app.search2.SearchResultFragment
import state.Resource
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.util.ListenerSet
import java.util.function.Supplier
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * One callback object shared by many screens; [kind] picks the behaviour run for [target].
 */
class CallbackAdapter(val kind: Int, val target: Any?) :
    Observer<Any?>,
    ListenerSet.Event<Any?>,
    OnItemChildClickListener,
    OnItemClickListener,
    OnLoadMoreListener,
    OnRefreshListener,
    Supplier<Any?> {

    /**
     * Implements Supplier, so the target must be a Context; any other target fails the cast with
     * ClassCastException.
     */
    override fun get(): Any? {
        // The process-wide bandwidth meter, created once from the application context.
        return DefaultBandwidthMeter.getSingletonInstance(target as Context)
    }

    /**
     * Implements ListenerSet.Event, which is run once for each registered listener; the target
     * must be a Player and each listener a Player.EventListener.
     */
    override fun invoke(o: Any) {
        val info = target as Player
        val listener = o as Player.EventListener
        // Reads the player's state at the moment the event runs, so each listener gets current
        // values rather than ones captured earlier.
        val l1 = info.playbackState
        // For example, a paused player that is buffering passes false and Player.STATE_BUFFERING
        // to onPlayerStateChanged.
        listener.onPlayerStateChanged(info.playWhenReady, l1)
    }

    /**
     * Runs on every LiveData emission. The when has no else, so a kind with no branch returns
     * without doing anything and without casting anything.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects a String payload and shows it as a message on the activity.
                val receiver = target as BaseMvvmActivity<*>
                val text = value as String
                receiver.showMessage(text)
            }
            1 -> {
                target as BaseFragment<*>
                value as NetworkState
            }
            2 -> {
                val fragment = target as ArticleDetailsFragment
                val resultState = value as Resource<Nothing>
                // Builds new success and error handlers on every emission, each holding the
                // fragment, and parseState decides which of them receives the resource.
                fragment.parseState(resultState, ArticleCommentsObserver(fragment), ArticleErrorObserver(fragment))
            }
            3 -> {
                val fragment = target as VideoDetailsFragment
                val resultState = value as Resource<Nothing>
                // Only a success handler is passed here, unlike kind 2, which also passes an error
                // handler.
                fragment.parseState(resultState, VideoDetailsDataObserver(fragment))
            }
            4 -> {
                val fragment = target as GroupProductDetailFragment
                val resultState = value as Resource<Nothing>
                fragment.parseState(resultState, ProductDetailConsumer(fragment), ErrorConsumer(fragment))
            }
            6 -> {
                val fragment = target as AnswerParseFragment
                val resultState = value as Resource<Nothing>
                // DeleteToastHandler is referenced without a constructor call, so the same
                // instance serves every emission and every fragment.
                fragment.parseState(resultState, DeleteSuccessHandler(fragment), DeleteToastHandler)
            }
            7 -> {
                val fragment = target as ExaminationFragment
                val resultState = value as Resource<Nothing>
                fragment.parseState(resultState, TestCenterStatsCallback(fragment))
            }
            8 -> {
                val fragment = target as WrongPagerFragment
                val resultState = value as Resource<Nothing>
                // Both handlers are shared instances that do not take the fragment, so this branch
                // uses the fragment only as the receiver of parseState.
                fragment.parseState(resultState, CancelCollectToastCallback, CollectToastHandler)
            }
            10 -> {
                val fragment = target as PassWordFragment
                val resultState = value as Resource<Nothing>
                fragment.parseState(resultState, LoginResultHandler(fragment), LoginErrorToast)
            }
            11 -> {
                val fragment = target as SetTagFragment
                val resultState = value as Resource<Nothing>
                fragment.parseState(resultState, DepartmentListLoadHandler(fragment), DepartmentListErrorToast)
            }
            12 -> {
                val fragment = target as IntegralDetailGroupFragment
                val resultState = value as Resource<Nothing>
                fragment.parseState(resultState, IntegralDetailGroupUploadHandler(fragment))
            }
            // Kinds 5, 9 and those above 12 belonged to screens that are not in the app
            // (HomeListFragment, MineListFragment, IntegralRecordFragment), so they do nothing.
        }
    }

    /**
     * Kind 7 went to an item list screen that is not in the app, so it does nothing; every other
     * kind assumes a MyFocusFragment target.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Kind 7 takes the click and does nothing with it; any other kind, 0 included, goes to the
        // MyFocusFragment static handler.
        when (kind) {
            7 -> {}
            else -> MyFocusFragment.onListItemChildClick(target as MyFocusFragment, adapter, view, i)
        }
    }

    /**
     * Ignores kind entirely, so every instance registered for item clicks must carry an
     * AllAnswerPagerFragment target.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        (target as AllAnswerPagerFragment).onHorizontalItemClick(adapter, view, i)
    }

    override fun onLoadMore(layout: RefreshLayout) {
        // Kind numbers here do not match onChanged: kind 10 is a PassWordFragment there but a
        // WrongPagerFragment here. Any kind other than 10 or 14 falls to the SearchResultFragment
        // branch, so the target must be of that type.
        when (kind) {
            10 -> (target as WrongPagerFragment).loadMore(layout)
            14 -> (target as NewsFragment).onLoadMore(layout)
            else -> SearchResultFragment.onListLoadMore(target as SearchResultFragment, layout)
        }
    }

    /**
     * Kinds 11 and 12 pick their own screens; the others went to an IntegralListFragment that is
     * not in the app, so they do nothing.
     */
    override fun onRefresh(layout: RefreshLayout) {
        // This when has no else, so a refresh with any kind other than 11 or 12 is ignored.
        when (kind) {
            // Both branches cast the layout to SmartRefreshLayout, so they need that concrete
            // layout rather than any RefreshLayout.
            11 -> IntegralAllListFragment.onListRefresh(target as IntegralAllListFragment, layout as SmartRefreshLayout)
            12 -> (target as IntegralManegeFragment).onRefresh(layout as SmartRefreshLayout)
        }
    }
}
