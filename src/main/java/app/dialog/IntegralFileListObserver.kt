/*
 * One observer class shared by several mine screens: onChanged casts the target to the screen its
 * kind selects (for kind 0, the screen its class selects), casts the value to that screen's
 * Resource type and hands both to parseState with the screen's handlers. A target of the wrong
 * class throws ClassCastException, and an unknown kind or list screen throws
 * IllegalStateException.
 */
package app.dialog

import androidx.lifecycle.Observer
import app.mine.IntegralDetailErrorHandler
import app.mine.IntegralDetailLoadedHandler
import app.mine.IntegralListResultCallback
import app.mine.IntegralScoreCallback
import app.mine.RefreshFinishAction
import app.mine.SetAvatarIdCallback
import app.mine.SetFragmentErrorHandler
import app.mine.UploadListFragment
import app.mine.UploadListObserver
import com.priridex.mednews.data.entity.FileData
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.priridex.mednews.ui.fragment.mine.IntegralDetailFragment
import com.priridex.mednews.ui.fragment.mine.IntegralManegeFragment
import com.priridex.mednews.ui.fragment.mine.SetFragment
import ext.LoadSirUtils
import ext.parseState
import state.Resource

/**
 * Routes request results of the mine screens to their handlers; [kind] picks the screen, and
 * [target] must be of the type that branch casts to. Kinds: 11 IntegralDetailFragment (upload
 * record), 12 IntegralManegeFragment (growth value sums), 14 SetFragment (avatar upload); made
 * without a kind, the target's class decides (IntegralAllListFragment, UploadListFragment lists).
 */
@Suppress("UNCHECKED_CAST")
class IntegralFileListObserver(val kind: Int, val target: Any) : Observer<Any?> {

    /**
     * Kind 0 means the target's runtime class chooses the branch.
     */
    constructor(target: Any) : this(0, target)

    override fun onChanged(value: Any?) {
        when (kind) {
            // A failed upload list puts errorMsg on the UploadListFragment's load-state page,
            // while IntegralAllListFragment gets RefreshFinishAction instead.
            0 -> when (target) {
                is IntegralAllListFragment -> target.parseState(
                    value as Resource<ArrayList<UploadFileListData>>,
                    IntegralListResultCallback(target), RefreshFinishAction(target)
                )
                is UploadListFragment -> target.parseState(
                    value as Resource<ArrayList<UploadFileListData>>,
                    UploadListObserver(target), { LoadSirUtils.showError(target.loadsir, it.errorMsg) }
                )
                else -> error("IntegralFileListObserver: no list branch for ${target.javaClass.name}")
            }
            11 -> {
                val fragment = target as IntegralDetailFragment
                // The Resource casts are unchecked, so only the Resource class is tested here; a
                // wrong element type fails later, where a handler reads the data.
                fragment.parseState(
                    value as Resource<ArrayList<UploadFileListData>>,
                    IntegralDetailLoadedHandler(fragment), IntegralDetailErrorHandler(fragment)
                )
            }
            12 -> {
                val fragment = target as IntegralManegeFragment
                // Only a success handler is passed, and it receives a plain Int.
                fragment.parseState(value as Resource<Int>, IntegralScoreCallback(fragment))
            }
            14 -> {
                val fragment = target as SetFragment
                // The avatar result is a single FileData, not a list.
                fragment.parseState(value as Resource<FileData>, SetAvatarIdCallback(fragment), SetFragmentErrorHandler(fragment))
            }
            else -> error("IntegralFileListObserver: no branch for kind $kind")
        }
    }
}
