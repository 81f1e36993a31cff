/*
 * Acts as one LiveData observer whose behaviour is fixed by an integer kind chosen at
 * construction. Kind 0 shows a loading message. Kinds 1 to 16 each cast the owner to one specific
 * fragment and pass the observed Resource to its parseState, with handlers built around that
 * fragment. Every other kind updates the profile shown on MineFragment. The observer holds no
 * state beyond owner and kind, so each observed stream needs its own instance, and the kind must
 * match both the owner's real type and the value's type.
 */
package app.dialog

import androidx.lifecycle.Observer

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UserInfo
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.priridex.mednews.ui.fragment.group.GroupDetailsFragment
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.priridex.mednews.ui.fragment.home.HealthTopicFragment
import com.priridex.mednews.ui.fragment.home.MyFocusFragment
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment
import com.priridex.mednews.ui.fragment.home.exam.AnswerSheetFragment
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment
import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew
import android.widget.ImageView

import app.context.AppContextHolder
import app.browse.VideoCollectFragment
import app.browse.VideoCollectSuccessCallback
import app.ui.collect.FavoriteDocumentFragment
import app.ui.collect.DocumentListHandler
import app.article.detail.ArticleCollectObserver
import app.article.detail.VideoLikeResultObserver
import app.exam.callbacks.AnswerParseToastHandler
import app.exam.callbacks.CollectSuccessHandler2
import app.exam.callbacks.AnswerSheetAdapterCallback
import app.exam.callbacks.SubmitAnswerCallback
import app.exam.callbacks.ExamResultsToastHandler
import app.exam.callbacks.ExaminationScoreBinder
import ext.parseState
import app.global.AppViewModelHolder
import app.groupdetail.FollowStatusConsumer
import app.home.ClinicalPathwayErrorCallback
import app.home.ClinicalPathwayDataHandler
import app.home.LoadSirRetryHandler
import app.home.FollowFragment
import app.home.FollowArticleCallback
import app.home.HealthTopicErrorHandler
import app.home.HealthTopicLoadHandler
import app.home.HomeErrorHandler
import app.home.HomeFragment
import app.home.IndexDataHandler
import app.home.MyFocusCollectCallback
import app.home.ErrorToastCallback
import app.home.OnlineVisitSubmitHandler
import app.login.callbacks.SetPwdNewErrorToast
import app.login.callbacks.NewPasswordSavedHandler
import app.mine.MineFragment
import state.Resource

import com.bumptech.glide.Glide

// Routes an observed value to the owner fragment selected by kind.
class ResultObserver(private val owner: BaseFragment<*>, private val kind: Int) : Observer<Any?> {

    /**
     * Resource<Nothing> is erased at runtime, so these casts check only that the value is a
     * Resource, not its payload type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // The owner cast in each branch throws ClassCastException if kind does not match the
        // fragment type; for example, kind 9 with a MineFragment owner fails at the HomeFragment
        // cast.
        when (kind) {
            // A null value throws here because it is cast to a non-null String.
            0 -> owner.showLoading(t as String)
            1 -> {
                val fragment = owner as VideoCollectFragment
                fragment.parseState(t as Resource<Nothing>, VideoCollectSuccessCallback(fragment))
            }
            2 -> {
                val fragment = owner as FavoriteDocumentFragment
                fragment.parseState(t as Resource<Nothing>, DocumentListHandler(fragment))
            }
            3 -> {
                val fragment = owner as ArticleDetailsFragment
                fragment.parseState(t as Resource<Nothing>, ArticleCollectObserver(fragment))
            }
            4 -> {
                val fragment = owner as VideoDetailsFragment
                fragment.parseState(t as Resource<Nothing>, VideoLikeResultObserver(fragment))
            }
            5 -> {
                val fragment = owner as GroupDetailsFragment
                fragment.parseState(t as Resource<Nothing>, FollowStatusConsumer(fragment))
            }
            6 -> {
                val fragment = owner as ClinicalPathwayFragment
                // Kinds 6 to 9, 11 to 13, 15 and 16 also pass an error handler; the rest pass only
                // a success handler.
                fragment.parseState(t as Resource<Nothing>, ClinicalPathwayDataHandler(fragment), ClinicalPathwayErrorCallback(fragment))
            }
            7 -> {
                val fragment = owner as FollowFragment
                fragment.parseState(t as Resource<Nothing>, FollowArticleCallback(fragment), LoadSirRetryHandler(fragment))
            }
            8 -> {
                val fragment = owner as HealthTopicFragment
                fragment.parseState(t as Resource<Nothing>, HealthTopicLoadHandler(fragment), HealthTopicErrorHandler(fragment))
            }
            9 -> {
                val fragment = owner as HomeFragment
                fragment.parseState(t as Resource<Nothing>, IndexDataHandler(fragment), HomeErrorHandler(fragment))
            }
            10 -> {
                val fragment = owner as MyFocusFragment
                fragment.parseState(t as Resource<Nothing>, MyFocusCollectCallback(fragment))
            }
            11 -> {
                val fragment = owner as OnlineVisitDetailFragment
                // ErrorToastCallback here is the imported app.home object, passed without the
                // fragment; kind 12 uses the app.exam.callbacks object of the same name, so it is
                // written fully qualified.
                fragment.parseState(t as Resource<Nothing>, OnlineVisitSubmitHandler(fragment), ErrorToastCallback)
            }
            12 -> {
                val fragment = owner as AnswerFragment
                fragment.parseState(t as Resource<Nothing>, SubmitAnswerCallback(fragment), app.exam.callbacks.ErrorToastCallback)
            }
            13 -> {
                val fragment = owner as AnswerParseFragment
                fragment.parseState(t as Resource<Nothing>, CollectSuccessHandler2(fragment), AnswerParseToastHandler)
            }
            14 -> {
                val fragment = owner as AnswerSheetFragment
                fragment.parseState(t as Resource<Nothing>, AnswerSheetAdapterCallback(fragment))
            }
            15 -> {
                val fragment = owner as ExaminationResultsFragment
                fragment.parseState(t as Resource<Nothing>, ExaminationScoreBinder(fragment), ExamResultsToastHandler)
            }
            16 -> {
                val fragment = owner as SetPwdFragmentNew
                fragment.parseState(t as Resource<Nothing>, NewPasswordSavedHandler(fragment), SetPwdNewErrorToast)
            }
            else -> doHere(owner as MineFragment, t as UserInfo?)
        }
    }

    /**
     * Reached by every kind outside 0 to 16. The observed UserInfo only decides between the two
     * branches. The displayed name, follow count and avatar are read from AppViewModelHolder's
     * current userInfo, so if that is null while the observed value is not, nothing changes.
     */
    private fun doHere(owner: MineFragment, userInfo: UserInfo?) {
        if (userInfo != null) {
            val user = AppViewModelHolder.appViewModel.userInfo.value
            user?.run {
                owner.mViewModel.name.set(user_nickname)
                owner.mViewModel.focus_num.set(user_follow_count)
                val appContext = AppContextHolder.appContext
                // requireView throws if the fragment's view is not currently created, so this
                // branch relies on being observed while the view exists.
                val view = owner.requireView().findViewById<ImageView>(R.id.img_me_head)
                // Glide loads avatar_url into the circular head image, showing img_head while
                // loading and icon_error_circle on failure; using the application context ties the
                // request to the app's lifecycle rather than this fragment's.
                Glide.with(appContext)
                    .load(avatar_url)
                    .placeholder(R.drawable.img_head)
                    .error(R.drawable.icon_error_circle)
                    .circleCrop()
                    .into(view)
            }
        } else {
            // In the logged-out state, a login prompt is shown as the name and the follow count is
            // reset to zero.
            owner.mViewModel.name.set("请先登录~")
            owner.mViewModel.focus_num.set(0)
        }
    }
}
