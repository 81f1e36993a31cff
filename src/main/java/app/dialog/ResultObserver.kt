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
import com.priridex.mednews.weight.img.RoundImageView

import app.context.AppContextHolder
import app.browse.VideoCollectFragment
import browse.VideoCollectSuccessCallback
import app.ui.collect.FavoriteDocumentFragment
import collect.FavoriteDocumentSuccessCallback
import detail.ArticleDetailsSuccessCallback
import detail.VideoDetailsSuccessCallback
import exam.AnswerErrorCallback
import exam.AnswerParseErrorCallback
import exam.AnswerParseSuccessCallback
import exam.AnswerSheetSuccessCallback
import exam.AnswerSuccessCallback
import exam.ExaminationResultsErrorCallback
import exam.ExaminationResultsSuccessCallback
import ext.parseState
import app.global.AppViewModelHolder
import group.GroupDetailsSuccessCallback
import home.ClinicalPathwayErrorCallback
import home.ClinicalPathwaySuccessCallback
import home.FollowErrorCallback
import app.home.FollowFragment
import home.FollowSuccessCallback
import home.HealthTopicErrorCallback
import home.HealthTopicSuccessCallback
import home.HomeErrorCallback
import app.home.HomeFragment
import home.HomeSuccessCallback
import home.MyFocusSuccessCallback
import home.OnlineVisitDetailErrorCallback
import home.OnlineVisitDetailSuccessCallback
import login.SetPwdErrorCallback
import login.SetPwdSuccessCallback
import app.mine.MineFragment
import result.ResultState

import com.bumptech.glide.Glide

// Routes an observed value to the owner fragment selected by kind.
class ResultObserver(private val owner: BaseFragment<*>, private val kind: Int) : Observer<Any?> {

    /**
     * Each branch casts both the owner and the value, so kind must match the owner's concrete
     * class and the observed value's type; a mismatch throws ClassCastException on the first
     * change.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            // Kind 0 expects a non-null String; a null value fails the cast.
            0 -> owner.showLoading(t as String)
            1 -> {
                val fragment = owner as VideoCollectFragment
                fragment.parseState(t as ResultState<Any?>, VideoCollectSuccessCallback(fragment))
            }
            2 -> {
                val fragment = owner as FavoriteDocumentFragment
                fragment.parseState(t as ResultState<Any?>, FavoriteDocumentSuccessCallback(fragment))
            }
            3 -> {
                val fragment = owner as ArticleDetailsFragment
                fragment.parseState(t as ResultState<Any?>, ArticleDetailsSuccessCallback(fragment))
            }
            4 -> {
                val fragment = owner as VideoDetailsFragment
                fragment.parseState(t as ResultState<Any?>, VideoDetailsSuccessCallback(fragment))
            }
            5 -> {
                val fragment = owner as GroupDetailsFragment
                fragment.parseState(t as ResultState<Any?>, GroupDetailsSuccessCallback(fragment))
            }
            6 -> {
                val fragment = owner as ClinicalPathwayFragment
                fragment.parseState(t as ResultState<Any?>, ClinicalPathwaySuccessCallback(fragment), ClinicalPathwayErrorCallback(fragment))
            }
            7 -> {
                val fragment = owner as FollowFragment
                fragment.parseState(t as ResultState<Any?>, FollowSuccessCallback(fragment), FollowErrorCallback(fragment))
            }
            8 -> {
                val fragment = owner as HealthTopicFragment
                fragment.parseState(t as ResultState<Any?>, HealthTopicSuccessCallback(fragment), HealthTopicErrorCallback(fragment))
            }
            9 -> {
                val fragment = owner as HomeFragment
                fragment.parseState(t as ResultState<Any?>, HomeSuccessCallback(fragment), HomeErrorCallback(fragment))
            }
            10 -> {
                val fragment = owner as MyFocusFragment
                fragment.parseState(t as ResultState<Any?>, MyFocusSuccessCallback(fragment))
            }
            11 -> {
                val fragment = owner as OnlineVisitDetailFragment
                // This error callback is passed as an object rather than built with the fragment,
                // unlike the error callbacks for kinds 6 to 9.
                fragment.parseState(t as ResultState<Any?>, OnlineVisitDetailSuccessCallback(fragment), OnlineVisitDetailErrorCallback)
            }
            12 -> {
                val fragment = owner as AnswerFragment
                fragment.parseState(t as ResultState<Any?>, AnswerSuccessCallback(fragment), AnswerErrorCallback)
            }
            13 -> {
                val fragment = owner as AnswerParseFragment
                fragment.parseState(t as ResultState<Any?>, AnswerParseSuccessCallback(fragment), AnswerParseErrorCallback)
            }
            14 -> {
                val fragment = owner as AnswerSheetFragment
                fragment.parseState(t as ResultState<Any?>, AnswerSheetSuccessCallback(fragment))
            }
            15 -> {
                val fragment = owner as ExaminationResultsFragment
                fragment.parseState(t as ResultState<Any?>, ExaminationResultsSuccessCallback(fragment), ExaminationResultsErrorCallback)
            }
            16 -> {
                val fragment = owner as SetPwdFragmentNew
                fragment.parseState(t as ResultState<Any?>, SetPwdSuccessCallback(fragment), SetPwdErrorCallback)
            }
            else -> doHere(owner as MineFragment, t as UserInfo?)
        }
    }

    private fun doHere(owner: MineFragment, userInfo: UserInfo?) {
        if (userInfo != null) {
            // The value passed in only decides logged-in versus logged-out; the fields shown are
            // read from the shared app view model, and if that holds null nothing is updated.
            val user = AppViewModelHolder.appViewModel.userInfo.value
            user?.run {
                owner.mViewModel.name.set(user_nickname)
                owner.mViewModel.focus_num.set(user_follow_count)
                // Glide is bound to the application context, so the load is not cancelled with
                // this fragment's lifecycle.
                val appContext = AppContextHolder.getAppContext()
                // requireView throws if the fragment has no view, so this branch must only run
                // while the view exists.
                val view = owner.requireView().findViewById<RoundImageView>(R.id.img_me_head)
                Glide.with(appContext)
                    .load(avatar_url)
                    .f(R.drawable.img_head)
                    .k(R.drawable.icon_error_circle)
                    .b()
                    .into(view)
            }
        } else {
            // Logged-out state: the name shows a login prompt and the follow count resets to 0.
            owner.mViewModel.name.set("请先登录~")
            owner.mViewModel.focus_num.set(0)
        }
    }
}
