/*
 * Acts as one listener object for LiveData observers, ExoPlayer listener-set events and consumers,
 * SmartRefreshLayout pulls and BaseQuickAdapter clicks, and forwards each call to the screen or
 * player state held in target. The kind number is fixed at construction and read again inside each
 * callback, so the same number picks unrelated routes depending on which interface made the call.
 * For example, kind 1 means a BaseFragment state change in onChanged but a Player loading event in
 * invoke. Every route casts target, and often the incoming argument, to the type it expects, so a
 * dispatcher must be built with the kind and target pair that matches where it is registered. Item
 * clicks and DRM errors ignore kind entirely.
 */
package app.listeners

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.exoplayer2.analytics.AnalyticsListener
import android.view.Display
import android.view.View
import androidx.lifecycle.Observer
import app.article.detail.ArticleDetailObserver
import app.browse.CollectFragment
import callbacks.NetworkTimeoutRetryHandler
import callbacks.PrivacyTextHandler
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import com.priridex.mednews.ui.fragment.home.HealthTopicListFragment
import com.priridex.mednews.ui.fragment.home.OnlineVisitFragment
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment
import com.priridex.mednews.ui.fragment.login.LoginVerifiFragmentNew
import com.priridex.mednews.ui.fragment.login.SetTagFragment
import com.priridex.mednews.ui.fragment.mine.CancellationFragment
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.priridex.mednews.ui.fragment.mine.MyCommentFragment
import com.priridex.mednews.ui.fragment.mine.SetFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import app.dialog.BaseFragment
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import app.exam.callbacks.AnswerParseBinder
import app.exam.callbacks.AnswerParseErrorHandler
import app.exam.callbacks.ExamTypeDataCallback
import app.exam.callbacks.WrongPagerErrorCallback
import app.exam.callbacks.WrongPagerRefreshCallback
import ext.parseState
import app.home.ErrorToastHandler
import app.home.HealthTopicListBinder
import app.home.HomeFragment2
import app.home.OnlineVisitErrorHandler
import app.home.OnlineVisitListHandler
import app.home.VersionUpdateHandler
import app.login.callbacks.SetTagErrorToast
import app.login.callbacks.DepartmentListLoadedHandler
import app.login.callbacks.ErrorToastPresenter
import app.login.callbacks.LoginSuccessHandler
import app.mine.CancellationCallback
import app.mine.CommentListObserver
import app.mine.CommentResultHandler
import app.mine.IntegralListCallback
import app.mine.IntegralManegeErrorCallback
import app.mine.SetFragmentListCallback
import app.mine.IntegralDetailGroupPagerUpdater
import app.mine.ToastErrorHandler
import app.mine.TypeListCopier
import app.callback.NewsFragment
import com.google.android.exoplayer2.Player
import com.scwang.smart.refresh.layout.api.RefreshLayout
import state.Resource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.util.Util
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * Routes the callbacks of several listener types to a captured [target];
 * within each callback, [kind] selects which route is taken.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?
) : Observer<Any?>, ListenerSet.Event<Any?>, Consumer<Any?>,
    OnRefreshListener, OnLoadMoreListener, OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Each numbered branch casts the emitted value to Resource and hands it to the parseState
     * extension with one or two handler objects wrapping the same target. Because generic
     * arguments are erased, the cast only checks that the value is a Resource, not what it
     * carries.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // Network state updates need no handling here.
            }
            // Kind 1 ignores the emitted value and only asks the fragment to handle a state
            // change.
            1 -> (target as BaseFragment<*>).handleStateChange()
            2 -> {
                val activity = target as PrivacyActivity
                // Both handlers are constructed around the same activity instance, so whichever
                // one parseState picks acts on that one screen.
                activity.parseState(value as Resource<Nothing>, PrivacyTextHandler(activity), NetworkTimeoutRetryHandler(activity))
            }
            3 -> {
                val fragment = target as ArticleDetailsFragment
                // Kinds 3, 4, 8, 13, 14 and the fallback pass a single handler, while the others
                // pass two.
                fragment.parseState(value as Resource<Nothing>, ArticleDetailObserver(fragment))
            }
            4 -> {
                val fragment = target as HealthTopicListFragment
                fragment.parseState(value as Resource<Nothing>, HealthTopicListBinder(fragment))
            }
            5 -> {
                val fragment = target as OnlineVisitFragment
                fragment.parseState(value as Resource<Nothing>, OnlineVisitListHandler(fragment), OnlineVisitErrorHandler(fragment))
            }
            6 -> {
                val fragment = target as HomeFragment2
                // Kinds 6, 10, 11 and 12 pass an existing instance as the second handler instead
                // of constructing one around the fragment, so that handler holds no reference to
                // this screen.
                fragment.parseState(value as Resource<Nothing>, VersionUpdateHandler(fragment), ErrorToastHandler)
            }
            7 -> {
                val fragment = target as AnswerParseFragment
                fragment.parseState(value as Resource<Nothing>, AnswerParseBinder(fragment), AnswerParseErrorHandler(fragment))
            }
            8 -> {
                val fragment = target as ExaminationFragment
                fragment.parseState(value as Resource<Nothing>, ExamTypeDataCallback(fragment))
            }
            9 -> {
                val fragment = target as WrongPagerFragment
                fragment.parseState(value as Resource<Nothing>, WrongPagerRefreshCallback(fragment), WrongPagerErrorCallback(fragment))
            }
            10 -> {
                val fragment = target as LoginVerifiFragmentNew
                fragment.parseState(value as Resource<Nothing>, LoginSuccessHandler(fragment), ErrorToastPresenter)
            }
            11 -> {
                val fragment = target as SetTagFragment
                fragment.parseState(value as Resource<Nothing>, DepartmentListLoadedHandler(fragment), SetTagErrorToast)
            }
            12 -> {
                val fragment = target as CancellationFragment
                fragment.parseState(value as Resource<Nothing>, CancellationCallback(fragment), ToastErrorHandler)
            }
            13 -> {
                val fragment = target as IntegralAllListFragment
                fragment.parseState(value as Resource<Nothing>, TypeListCopier(fragment))
            }
            14 -> {
                val fragment = target as IntegralDetailGroupFragment
                fragment.parseState(value as Resource<Nothing>, IntegralDetailGroupPagerUpdater(fragment))
            }
            15 -> {
                val fragment = target as IntegralManegeFragment
                fragment.parseState(value as Resource<Nothing>, IntegralListCallback(fragment), IntegralManegeErrorCallback(fragment))
            }
            16 -> {
                val fragment = target as MyCommentFragment
                fragment.parseState(value as Resource<Nothing>, CommentListObserver(fragment), CommentResultHandler(fragment))
            }
            else -> {
                // Every kind not matched above lands here, including negative values and anything
                // from 17 up. Such a dispatcher therefore needs a SetFragment target, or the cast
                // throws ClassCastException.
                val fragment = target as SetFragment
                fragment.parseState(value as Resource<Nothing>, SetFragmentListCallback(fragment))
            }
        }
    }

    /**
     * Ignores kind. The argument must be the DRM event dispatcher, and target must be the
     * Exception reported to it as a session manager error.
     */
    override fun accept(t: Any) {
        (t as DrmSessionEventListener.EventDispatcher).drmSessionManagerError(target as Exception)
    }

    /**
     * ListenerSet calls this once per registered listener when the event is sent. The payload was
     * captured in target at construction, so every listener receives the same value.
     */
    override fun invoke(listener: Any) {
        // Kind 0 and every kind other than 1 and 2 fall to the release notification, which expects
        // AnalyticsListener listeners and an EventTime target.
        when (kind) {
            1 -> {
                // The player is queried at dispatch time rather than at construction, so the
                // loading flag reflects its current state when each listener is notified.
                val info = target as Player
                val playerListener = listener as Player.Listener
                // Both loading callbacks fire, in this order, with the older deprecated one
                // first, so listeners that override either one are notified.
                playerListener.onLoadingChanged(info.isLoading)
                playerListener.onIsLoadingChanged(info.isLoading)
            }
            // The cue list is forwarded unchanged. Only the List type is verified at runtime,
            // since the element type is erased.
            2 -> (listener as Player.Listener).onCues(target as List<Cue>)
            else -> (listener as AnalyticsListener).onPlayerReleased(target as AnalyticsListener.EventTime)
        }
    }

    /**
     * Only kinds 10 and 13 react to a load-more pull; for every other kind the event is dropped
     * here.
     */
    override fun onLoadMore(event: RefreshLayout) {
        // Kind 11 (an ExampleHolder) and the other kinds (a FeedListFragment) had screens that are
        // not in the app, so they do nothing.
        when (kind) {
            // Kind 10 goes through a function reached via the CollectFragment type, with the
            // fragment passed explicitly. Kind 13, by contrast, calls the fragment's own method.
            10 -> CollectFragment.handleRefreshEvent(target as CollectFragment, event)
            13 -> (target as AllAnswerPagerFragment).onLoadMore(event)
        }
    }

    /**
     * Ignores kind. Every item click goes to a handler reached via the OnlineVisitFragment type
     * with adapter, view and position unchanged, so target must be that fragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        OnlineVisitFragment.handleItemClick(target as OnlineVisitFragment, adapter, view, position)
    }

    /**
     * Ignores kind in the same way. Child-view clicks always go to the SetTagFragment handler, so
     * target must be a SetTagFragment.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        SetTagFragment.handleItemChildClick(target as SetTagFragment, adapter, view, position)
    }

    override fun onRefresh(layout: RefreshLayout) {
        // Kinds 14 and 18 are the only ones handled. The others went to a screen that is not in
        // the app (named SearchResultHandler), so they do nothing.
        when (kind) {
            // The layout is cast to SmartRefreshLayout, so a different RefreshLayout
            // implementation would throw here. Kind 18 applies the same cast.
            14 -> (target as WrongPagerFragment).refresh(layout as SmartRefreshLayout)
            18 -> (target as NewsFragment).onRefresh(layout as SmartRefreshLayout)
        }
    }
}
