package app.camera.task

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import app.navigation.NavHelper
import com.google.android.exoplayer2.util.ListenerSet
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.HotSearch
import com.priridex.mednews.ui.fragment.search.SearchFragment
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.concurrent.atomic.AtomicReference

/**
 * One class serves several callbacks. first and second are untyped, and each method casts them to
 * the types it needs, so a wrongly typed pair fails with ClassCastException only when the callback
 * fires.
 */
class TagClickListener(
    val kind: Int, val first: Any, val second: Any
) : CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any>, TagFlowLayout.OnTagClickListener {

    override fun invoke(p1: Any) {
        // Both variants ignore the received value
    }

    override fun attachCompleter(flow: CallbackToFutureAdapter.Completer<Any?>): Any {
        return when (kind) {
            0 -> {
                SystemClock.elapsedRealtime()
                throw NullPointerException()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val holder = first as AtomicReference<Any?>
                val prefix = second as String
                // The callback is handed out through the caller's holder as a side effect of
                // building the key. A prefix of "upload" gives the key "upload-status".
                holder.set(flow)
                "$prefix-status"
            }
        }
    }

    override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
        val hotSearch = first as HotSearch
        val fragment = second as SearchFragment
        val bundle = Bundle().apply {
            // position indexes hot_search directly. An index past its end throws, and a non-String
            // element fails the cast.
            putString("keyword", hotSearch.hot_search[position] as String)
        }
        NavHelper.navigate(
            NavHelper.findNavController2(fragment),
            R.id.action_mainfragment_to_SearchListFragment,
            bundle,
            4
        )
        return true
    }

}
