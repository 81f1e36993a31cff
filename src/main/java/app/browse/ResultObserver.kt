/*
 * Routes a LiveData Resource to one of several fragments according to the integer kind fixed at
 * construction. onChanged casts target to the fragment type that kind expects and calls parseState
 * with a success handler built from that fragment, plus a failure handler for some kinds. Handlers
 * that take the fragment are created anew on every change, while the rest are referenced as they
 * are. Kind 0 serves CasesCollectFragment with CollectDataHandler2, the same handler that fragment
 * uses when it observes directly.
 */
package app.browse

import androidx.lifecycle.Observer
import app.article.detail.ArticleFollowStatusCallback
import app.article.detail.VideoCommentRefreshObserver
import app.callback.NoticeDetailBinder
import app.callback.SingletonConsumer
import app.exam.callbacks.AllAnswerDataCallback
import app.exam.callbacks.CancelCollectResultHandler
import app.exam.callbacks.CollectToastHandler
import app.groupdetail.GroupDetailsFragment2
import app.groupdetail.ListLoadConsumer
import app.home.ErrorMessageToastHandler
import app.home.SurveySubmitHandler
import app.login.callbacks.ErrorToastNotifier
import app.login.callbacks.ErrorToastSender
import app.login.callbacks.QualificationFileIdSetter
import app.login.callbacks.VerifyCodeErrorToast
import app.login.callbacks.SmsCodeSentHandler
import app.login.callbacks.VerifyCodeSentHandler
import app.mine.IgnoreResultAction
import app.mine.SetUserCallback
import app.mine.UploadFileDataHandler
import ext.parseState
import state.Resource
import app.ui.know.ArticleListHandler
import app.ui.know.ErrorCodeHandler
import app.ui.know.KnowListFragment
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment
import com.priridex.mednews.ui.fragment.home.exam.ExaminationResultsFragment
import com.priridex.mednews.ui.fragment.login.BackPasswordFragment
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment
import com.priridex.mednews.ui.fragment.login.VeriPhoneFragment
import com.priridex.mednews.ui.fragment.mine.SetFragment
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import com.priridex.mednews.ui.fragment.news.NoticeFragment
import ui.base.BaseNetFragment

/**
 * Shared result observer: [kind] selects which fragment receives the state
 * and which success / error handlers are used.
 */
class ResultObserver<T : Any?>(
    private val target: BaseNetFragment<*, *>,
    private val kind: Int
) : Observer<Resource<T>?> {

    /**
     * The casts to Resource<Nothing> are unchecked and erased at runtime, so a wrong payload type
     * is not detected here. A null state, however, fails at the cast itself, because the target
     * type is non-null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(resultState: Resource<T>?) {
        // With no else branch, negative kinds are ignored as well. Each kind must match the class
        // of target, otherwise the as-cast throws ClassCastException, for example kind 4 with a
        // KnowListFragment target.
        when (kind) {
            // This repeats the wiring of CasesCollectFragment.observeData, so list handling is the
            // same whichever observer delivers the state.
            0 -> (target as CasesCollectFragment).parseState(
                resultState as Resource<Nothing>,
                CollectDataHandler2(target)
            )
            // Kinds that pass a second handler route failures to it; the others rely on whatever
            // parseState does when no error handler is given. Kind 1 went to a report screen that
            // is not in the app, so it does nothing.
            2 -> (target as ArticleDetailsFragment).parseState(
                resultState as Resource<Nothing>,
                ArticleFollowStatusCallback(target)
            )
            3 -> (target as VideoDetailsFragment).parseState(
                resultState as Resource<Nothing>,
                VideoCommentRefreshObserver(target)
            )
            4 -> (target as GroupDetailsFragment2).parseState(
                resultState as Resource<Nothing>,
                ListLoadConsumer(target)
            )
            // Kinds 5, 7, 8, 9, 10, 11, 13 and 14 supply a second handler; kinds 0, 2, 3, 4, 6 and
            // 12 give only one.
            5 -> (target as OnlineSurveyDetailFragment).parseState(
                resultState as Resource<Nothing>,
                SurveySubmitHandler(target), ErrorMessageToastHandler
            )
            6 -> (target as AllAnswerPagerFragment).parseState(
                resultState as Resource<Nothing>,
                AllAnswerDataCallback(target)
            )
            7 -> (target as ExaminationResultsFragment).parseState(
                resultState as Resource<Nothing>,
                CancelCollectResultHandler(target), CollectToastHandler
            )
            // Kind 8 is the only one whose failure handler is constructed from target, like its
            // success handler.
            8 -> (target as KnowListFragment).parseState(
                resultState as Resource<Nothing>,
                ArticleListHandler(target), ErrorCodeHandler(target)
            )
            9 -> (target as BackPasswordFragment).parseState(
                resultState as Resource<Nothing>,
                SmsCodeSentHandler(target), ErrorToastSender
            )
            10 -> (target as SetQualificationsFragment).parseState(
                resultState as Resource<Nothing>,
                QualificationFileIdSetter(target), ErrorToastNotifier
            )
            11 -> (target as VeriPhoneFragment).parseState(
                resultState as Resource<Nothing>,
                VerifyCodeSentHandler(target), VerifyCodeErrorToast
            )
            12 -> (target as SetFragment).parseState(
                resultState as Resource<Nothing>,
                SetUserCallback(target)
            )
            13 -> (target as UploadFileFragment).parseState(
                resultState as Resource<Nothing>,
                UploadFileDataHandler(target), IgnoreResultAction
            )
            14 -> (target as NoticeFragment).parseState(
                resultState as Resource<Nothing>,
                NoticeDetailBinder(target), SingletonConsumer
            )
            // The kinds above 14 went to a document search screen that is not in the app, so they
            // do nothing.
        }
    }
}
