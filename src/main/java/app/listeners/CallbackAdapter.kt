package app.listeners

import a6.w_2
import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.luck.picture.lib.PictureSelectorActivity
import com.priridex.mednews.R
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
import detailcallbacks.ArticleDetailError
import detailcallbacks.ArticleDetailSuccess
import detailcallbacks.VideoDetailSuccess
import event.StateEvent
import examcallbacks.AnswerParseError
import examcallbacks.AnswerParseSuccess
import examcallbacks.ExaminationSuccess
import examcallbacks.WrongPagerError
import examcallbacks.WrongPagerSuccess
import ext.parseState
import ga.j_2
import groupcallbacks.GroupProductError
import groupcallbacks.GroupProductSuccess
import homepages.HomeListFragment
import homepages.HomeListSuccess
import host.ObservingHost
import integralpages.IntegralDetailGroupSuccess
import integralpages.IntegralListFragment
import integralpages.IntegralRecordFragment
import integralpages.IntegralRecordSuccess
import itempages.ItemListFragment
import java.util.Locale
import ke.f_2
import logincallbacks.PassWordError
import logincallbacks.PassWordSuccess
import logincallbacks.SetTagError
import logincallbacks.SetTagSuccess
import app.camera.task.e0_2
import m9.z_2
import minepages.MineListFragment
import minepages.MineListSuccess
import app.callback.NewsFragment
import searchpages.SearchResultFragment
import state.RequestState
import w4.i1_2
import w4.k1
import w4.l0_2
import w6.q_2
import y6.o_2

/**
 * One callback object shared by many screens; [kind] picks the behaviour run for [target].
 */
class CallbackAdapter(val kind: Int, val target: Any?) :
    Observer<Any?>,
    l.a_2<Any?, Any?>,
    l0_2.e_2,
    o_2.a_2<Any?>,
    w_2.a_2,
    j_2<Any?>,
    ba.e_2,
    q3.b_2,
    q3.d,
    ke.e_2,
    f_2,
    f8.o_2<Any?> {

    override fun c() {
        // Finishing first and then overriding the transition makes the close run the fade-in /
        // exit pair instead of the default activity animation.
        val activity = (target as PictureExternalPreviewActivity.a_2).`this$0`
        activity.finish()
        activity.overridePendingTransition(R.anim.picture_anim_fade_in, R.anim.picture_anim_exit)
    }

    override fun get(): Any? {
        // Kind 0 builds or returns the process-wide q_2.t under a lock on q_2's class, so
        // concurrent first calls create only one instance; every other kind reads F from an l0_2
        // target.
        return when (kind) {
            0 -> {
                val context = target as Context?
                synchronized(q_2::class.java) {
                    // Created once, from the network's country code or, failing that, the locale's.
                    if (q_2.t == null) {
                        // The application context is stored rather than the caller's, so the
                        // shared instance does not keep a screen alive.
                        val appContext = context?.applicationContext
                        var networkCountryIso: String? = null
                        val systemService = context?.getSystemService("phone") as TelephonyManager?
                        if (systemService != null) {
                            networkCountryIso = systemService.networkCountryIso
                        }
                        // The locale's country is used when there is no context, no telephony
                        // service, or an empty network country code, such as on a device without a
                        // SIM.
                        if (context == null || systemService == null || TextUtils.isEmpty(networkCountryIso)) {
                            networkCountryIso = Locale.getDefault().country
                        }
                        // The ranks are indexed 0 to 5 and each picks an entry from its own table;
                        // a country code that yields fewer than six ranks would fail here.
                        val ranks = q_2.i(androidx.navigation.fragment.c_2.Q0(networkCountryIso))
                        val map = HashMap<Int, Long>(8)
                        // Key 0 is fixed at 1,000,000 and does not depend on the country.
                        map[0] = 1_000_000L
                        val firstEstimates = q_2.n
                        map[2] = firstEstimates.get(ranks[0])
                        map[3] = q_2.o.get(ranks[1])
                        map[4] = q_2.p.get(ranks[2])
                        map[5] = q_2.q.get(ranks[3])
                        map[10] = q_2.r.get(ranks[4])
                        map[9] = q_2.s.get(ranks[5])
                        // Keys 2 and 7 read the same table at the same rank, so they always hold
                        // equal values.
                        map[7] = firstEstimates.get(ranks[0])
                        q_2.t = q_2(appContext, map, 2_000, y6.d.a, true)
                    }
                    q_2.t
                }
            }
            else -> (target as l0_2).F
        }
    }

    /**
     * Nothing happens once the activity is finishing, so a late result cannot touch a closing
     * screen.
     */
    override fun d(list: List<Any?>, z1: Boolean) {
        val activity = target as PictureSelectorActivity
        if (!activity.isFinishing) {
            activity.D = true
            activity.Z.a(list)
            // Paging restarts at 1 for the new folder list, and the first folder's count and a
            // zero index are tagged on K before the load begins.
            activity.E = 1
            val folder = activity.Z.b(0)
            activity.K.setTag(R.id.view_count_tag, if (folder != null) folder.k else 0)
            activity.K.setTag(R.id.view_index_tag, 0)
            // Without a first folder, the bucket id is -1 and the count tag is 0.
            val bucketId = if (folder != null) folder.g else -1L
            activity.W.setEnabledLoadMore(true)
            val loader = da.e_2.c(activity)
            val page = activity.E
            val callback = e0_2(8, activity)
            val pageSize = loader.b.Z0
            // The page size is passed twice, once in each size slot, and the load runs through
            // ha.b_2.
            ha.b_2.c(da.c_2(loader, bucketId, pageSize, page, pageSize, callback))
            val config = activity.u
            // The extra task is queued only when both l1 is set and g is 0 in the selection
            // config.
            if (config.l1 && config.g == 0) {
                ha.b_2.c(z_2(activity))
            }
        }
    }

    override fun invoke(o: Any?) {
        val info = target as i1_2
        val listener = o as k1.b_2
        val l1 = info.l
        listener.n0(info.e, l1)
    }

    /**
     * The kind decides both the cast of target and the handler; a kind paired with the wrong
     * target type throws a ClassCastException here.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val receiver = target as TextReceiver
                val text = value as String
                receiver.onText(text)
            }
            1 -> {
                // Kind 1 only checks the types and has no other effect.
                target as ObservingHost
                value as StateEvent
            }
            2 -> {
                val fragment = target as ArticleDetailsFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, ArticleDetailSuccess(fragment), ArticleDetailError(fragment))
            }
            3 -> {
                val fragment = target as VideoDetailsFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, VideoDetailSuccess(fragment))
            }
            4 -> {
                val fragment = target as GroupProductDetailFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, GroupProductSuccess(fragment), GroupProductError(fragment))
            }
            5 -> {
                val fragment = target as HomeListFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, HomeListSuccess(fragment))
            }
            6 -> {
                val fragment = target as AnswerParseFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, AnswerParseSuccess(fragment), AnswerParseError)
            }
            7 -> {
                val fragment = target as ExaminationFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, ExaminationSuccess(fragment))
            }
            8 -> {
                val fragment = target as WrongPagerFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, WrongPagerSuccess, WrongPagerError)
            }
            9 -> {
                val fragment = target as MineListFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, MineListSuccess(fragment))
            }
            10 -> {
                val fragment = target as PassWordFragment
                val resultState = value as RequestState
                // Only the password screen passes null and true as the two trailing arguments of
                // parseState.
                parseState(fragment, resultState, PassWordSuccess(fragment), PassWordError, null, true)
            }
            11 -> {
                val fragment = target as SetTagFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, SetTagSuccess(fragment), SetTagError)
            }
            12 -> {
                val fragment = target as IntegralDetailGroupFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, IntegralDetailGroupSuccess(fragment))
            }
            else -> {
                val fragment = target as IntegralRecordFragment
                val resultState = value as RequestState
                parseState(fragment, resultState, IntegralRecordSuccess(fragment))
            }
        }
    }

    /**
     * The input is ignored and the target itself is returned.
     */
    override fun apply(o: Any?): Any? {
        return target as m.o_2
    }

    /**
     * Only kind 7 goes to the item list; every other kind assumes a MyFocusFragment target.
     */
    override fun b(adapter: n3.f_2<*, *>, view: View, i: Int) {
        when (kind) {
            7 -> ItemListFragment.onListItemChildClick(target as ItemListFragment, adapter, view, i)
            else -> MyFocusFragment.onListItemChildClick(target as MyFocusFragment, adapter, view, i)
        }
    }

    override fun e(adapter: n3.f_2<*, *>, view: View, i: Int) {
        AllAnswerPagerFragment.onListItemClick(target as AllAnswerPagerFragment, adapter, view, i)
    }

    /**
     * Kinds 10 and 14 get their own screens here; all others go to the search-result screen, so
     * kind numbers mean different things in each method.
     */
    override fun f(layout: he.e_2) {
        when (kind) {
            10 -> WrongPagerFragment.onListLoadMore(target as WrongPagerFragment, layout)
            14 -> NewsFragment.onListLoadMore(target as NewsFragment, layout)
            else -> SearchResultFragment.onListLoadMore(target as SearchResultFragment, layout)
        }
    }

    /**
     * Kinds 11 and 12 pick their own screens; any other kind is routed to IntegralListFragment.
     */
    override fun g(layout: SmartRefreshLayout) {
        when (kind) {
            11 -> IntegralAllListFragment.onListRefresh(target as IntegralAllListFragment, layout)
            12 -> IntegralManegeFragment.onListRefresh(target as IntegralManegeFragment, layout)
            else -> IntegralListFragment.onListRefresh(target as IntegralListFragment, layout)
        }
    }
}
