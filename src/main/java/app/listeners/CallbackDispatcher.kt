package app.listeners

import adapter.ItemPicker
import analytics.AnalyticsListener
import android.view.Display
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.c_2
import app.article.detail.ArticleDetailObserver
import app.browse.CollectFragment
import callbacks.NetworkTimeoutRetryHandler
import callbacks.PrivacyTextHandler
import camera.CameraInstance
import camera.CameraTask
import clicks.ItemChildClickListener
import clicks.ItemClickListener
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
import drm.SessionEventListener
import events.EventListener
import events.RefreshEventListener
import app.exam.callbacks.AnswerParseBinder
import app.exam.callbacks.AnswerParseErrorHandler
import app.exam.callbacks.ExamTypeDataCallback
import app.exam.callbacks.WrongPagerErrorCallback
import app.exam.callbacks.WrongPagerRefreshCallback
import example.ExampleHolder
import extractor.PositionTracker
import extractor.SearchSeeker
import feed.FeedListFragment
import futures.FutureAdapter
import helper.ViewHelper
import app.home.ErrorToastHandler
import app.home.HealthTopicListBinder
import app.home.HomeFragment2
import app.home.OnlineVisitErrorHandler
import app.home.OnlineVisitListHandler
import app.home.VersionUpdateHandler
import login.ApiErrorToastHandler
import app.login.callbacks.DepartmentListLoadedHandler
import app.login.callbacks.ErrorToastPresenter
import app.login.callbacks.LoginSuccessHandler
import app.mine.CancellationCallback
import app.mine.CommentListObserver
import app.mine.CommentResultHandler
import app.mine.IntegralListCallback
import app.mine.IntegralManegeErrorCallback
import app.mine.SetFragmentListCallback
import mine.SingleArgAction
import app.mine.ToastErrorHandler
import app.mine.TypeListCopier
import app.callback.NewsFragment
import player.PlaybackInfo
import player.Player
import refresh.RefreshLayoutEvent
import search.SearchResultHandler
import state.Resource
import text.CueGroup
import util.Consumer
import util.ListenerSet
import util.Log
import util.Util
import video.VideoFrameReleaseHelper
import widget.RefreshController

/**
 * Routes the callbacks of several listener types to a captured [target];
 * within each callback, [kind] selects which route is taken.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?
) : Observer<Any?>, FutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>, Consumer<Any?>,
    SearchSeeker.TimeAdjuster, VideoFrameReleaseHelper.DisplayHelper.DisplayRefreshListener,
    RefreshController.RefreshListener, RefreshEventListener, ItemClickListener, EventListener,
    ItemChildClickListener {

    override fun attachCompleter(completer: FutureAdapter.Completer<Any?>): String {
        val camera = target as CameraInstance
        // The listener is registered while holding the instance lock. This keeps it from racing
        // with another thread that changes the pending shutdown future.
        synchronized(CameraInstance.instanceLock) {
            CameraInstance.pendingFuture.addListener(CameraTask(0, camera, completer), c_2.m0())
            // The returned string only labels the future for debugging. Completion happens through
            // the CameraTask listener once the pending future finishes.
            return "CameraX shutdown"
        }
    }

    override fun onChanged(value: Any?) {
        // Each kind must be paired with the matching target type, or the cast throws
        // ClassCastException. Every branch except 0 and 1 expects value to be a Resource.
        when (kind) {
            0 -> {
                // Network state updates need no handling here.
            }
            1 -> (target as BaseFragment<*, *>).handleStateChange()
            2 -> {
                val activity = target as PrivacyActivity
                ViewHelper.parseActivityState(activity, value as Resource<*>, PrivacyTextHandler(activity), NetworkTimeoutRetryHandler(activity))
            }
            3 -> {
                val fragment = target as ArticleDetailsFragment
                ViewHelper.parseState(fragment, value as Resource<*>, ArticleDetailObserver(fragment))
            }
            4 -> {
                val fragment = target as HealthTopicListFragment
                ViewHelper.parseState(fragment, value as Resource<*>, HealthTopicListBinder(fragment))
            }
            5 -> {
                val fragment = target as OnlineVisitFragment
                ViewHelper.parseState(fragment, value as Resource<*>, OnlineVisitListHandler(fragment), OnlineVisitErrorHandler(fragment))
            }
            6 -> {
                val fragment = target as HomeFragment2
                ViewHelper.parseState(fragment, value as Resource<*>, VersionUpdateHandler(fragment), ErrorToastHandler.INSTANCE)
            }
            7 -> {
                val fragment = target as AnswerParseFragment
                ViewHelper.parseState(fragment, value as Resource<*>, AnswerParseBinder(fragment), AnswerParseErrorHandler(fragment))
            }
            8 -> {
                val fragment = target as ExaminationFragment
                ViewHelper.parseState(fragment, value as Resource<*>, ExamTypeDataCallback(fragment))
            }
            9 -> {
                val fragment = target as WrongPagerFragment
                ViewHelper.parseState(fragment, value as Resource<*>, WrongPagerRefreshCallback(fragment), WrongPagerErrorCallback(fragment))
            }
            10 -> {
                val fragment = target as LoginVerifiFragmentNew
                // Unlike the other branches, this one passes an explicit null slot and a true flag
                // through parseStateWithOptions.
                ViewHelper.parseStateWithOptions(fragment, value as Resource<*>, LoginSuccessHandler(fragment), ErrorToastPresenter.INSTANCE, null, true)
            }
            11 -> {
                val fragment = target as SetTagFragment
                ViewHelper.parseState(fragment, value as Resource<*>, DepartmentListLoadedHandler(fragment), ApiErrorToastHandler.INSTANCE)
            }
            12 -> {
                val fragment = target as CancellationFragment
                ViewHelper.parseState(fragment, value as Resource<*>, CancellationCallback(fragment), ToastErrorHandler.INSTANCE)
            }
            13 -> {
                val fragment = target as IntegralAllListFragment
                ViewHelper.parseState(fragment, value as Resource<*>, TypeListCopier(fragment))
            }
            14 -> {
                val fragment = target as IntegralDetailGroupFragment
                ViewHelper.parseState(fragment, value as Resource<*>, SingleArgAction(fragment))
            }
            15 -> {
                val fragment = target as IntegralManegeFragment
                ViewHelper.parseState(fragment, value as Resource<*>, IntegralListCallback(fragment), IntegralManegeErrorCallback(fragment))
            }
            16 -> {
                val fragment = target as MyCommentFragment
                ViewHelper.parseState(fragment, value as Resource<*>, CommentListObserver(fragment), CommentResultHandler(fragment))
            }
            else -> {
                val fragment = target as SetFragment
                ViewHelper.parseState(fragment, value as Resource<*>, SetFragmentListCallback(fragment))
            }
        }
    }

    /**
     * Here target is the error being reported, not the listener's owner. It is delivered to each
     * dispatcher passed in.
     */
    override fun accept(t: Any?) {
        (t as SessionEventListener.EventDispatcher).dispatchError(target as Exception)
    }

    override fun invoke(listener: Any?) {
        // Kinds other than 1 and 2 are treated as analytics release events, so listener must then
        // be an AnalyticsListener.
        when (kind) {
            1 -> {
                val info = target as PlaybackInfo
                val playerListener = listener as Player.Listener
                // Both loading callbacks fire, in this order, with the older parameterless one
                // first, so listeners that override either one are notified.
                playerListener.onLoadingChanged()
                playerListener.onIsLoadingChanged(info.isLoading)
            }
            2 -> (listener as Player.Listener).onCues(target as CueGroup)
            else -> (listener as AnalyticsListener).onReleased()
        }
    }

    override fun adjustTimeUs(timeUs: Long): Long {
        val p = target as PositionTracker
        // Converts microseconds to a sample index and clamps it to the last valid sample, e.g.
        // 2,000,000 us at 44,100 Hz gives 88,200, and with 50,000 total samples it becomes 49,999.
        // The multiply happens before the divide so whole-second precision is not lost, but a very
        // large timeUs times sampleRate can overflow Long. If totalSamples is 0, the upper bound
        // is -1.
        return Util.constrainValue(timeUs * p.sampleRate / 1000000L, 0L, p.totalSamples - 1L)
    }

    override fun updateRefreshRate(display: Display?) {
        val helper = target as VideoFrameReleaseHelper
        if (display != null) {
            // The period of one refresh in nanoseconds, e.g. 60 Hz gives 16,666,666 ns.
            helper.vsyncDurationNs = (1_000_000_000.0 / display.refreshRate).toLong()
            // The offset is 80% of the vsync period, e.g. 13,333,332 ns at 60 Hz. Multiplying
            // before dividing keeps the integer math exact to the nanosecond.
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80 / 100
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Both values fall back to the "unset" time marker.
            helper.vsyncDurationNs = -9223372036854775807L
            // This must match vsyncDurationNs so both values are read as unset together.
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun handleEvent(event: RefreshLayoutEvent) {
        // Any kind not listed here is routed to FeedListFragment.
        when (kind) {
            10 -> CollectFragment.handleRefreshEvent(target as CollectFragment, event)
            11 -> {
                val holder = target as ExampleHolder
                holder.isRefresh = false
                // Pre-increment: the page counter moves forward before the load, so the next page
                // is requested, not the current one. Clearing isRefresh first marks this as a
                // load-more rather than a refresh.
                holder.loadPage(++holder.page)
            }
            13 -> AllAnswerPagerFragment.handleRefreshEvent(target as AllAnswerPagerFragment, event)
            else -> FeedListFragment.handleRefreshEvent(target as FeedListFragment, event)
        }
    }

    override fun onItemClick(adapter: ItemPicker<*>, view: View, position: Int) {
        // The kind is ignored here: every item click is routed to OnlineVisitFragment.
        OnlineVisitFragment.handleItemClick(target as OnlineVisitFragment, adapter, view, position)
    }

    override fun onItemChildClick(adapter: ItemPicker<*>, view: View, position: Int) {
        // The kind is ignored here: every child click is routed to SetTagFragment.
        SetTagFragment.handleItemChildClick(target as SetTagFragment, adapter, view, position)
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        // Kinds 14 and 18 are the only ones handled specially. All others expect a
        // SearchResultHandler target.
        when (kind) {
            14 -> WrongPagerFragment.handleRefresh(target as WrongPagerFragment, layout)
            18 -> NewsFragment.handleRefresh(target as NewsFragment, layout)
            else -> SearchResultHandler.handleRefresh(target as SearchResultHandler, layout)
        }
    }
}
