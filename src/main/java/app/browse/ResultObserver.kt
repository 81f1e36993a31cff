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
import app.login.callbacks.ShowApiErrorToastF
import app.login.callbacks.SmsCodeSentHandler
import app.login.callbacks.VerifyCodeSentHandler
import app.mine.IgnoreResultAction
import app.mine.SetUserCallback
import app.mine.UploadFileDataHandler
import app.report.ReportCallback
import app.report.ReportErrorHandler
import app.report.ReportFragment
import app.search2.DocumentPageHandler
import app.search2.SearchFragment
import app.state.Resource
import app.ui.know.ArticleListHandler
import app.ui.know.ErrorCodeHandler
import app.ui.know.KnowListFragment
import app.util.view.LazyFactory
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
     * The casts are unchecked at compile time; the cast on target fails at runtime if kind does
     * not match the fragment type paired with it below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(resultState: Resource<T>?) {
        // Each fragment passes its own fixed kind when it registers this observer, so a kind and
        // its target type must stay paired; CasesCollectFragment uses 0.
        when (kind) {
            // Kind 0 passes only a success handler, so error states get no handler of their own
            // here.
            0 -> LazyFactory.handleResult(
                target as CasesCollectFragment,
                resultState as Resource<Nothing>,
                CollectDataHandler2(target)
            )
            // Kinds that pass a second handler route failures to it; the others rely on whatever
            // LazyFactory.handleResult does when no error handler is given.
            1 -> LazyFactory.handleResult(
                target as ReportFragment, resultState as Resource<Nothing>,
                ReportCallback(target), ReportErrorHandler(target)
            )
            2 -> LazyFactory.handleResult(
                target as ArticleDetailsFragment, resultState as Resource<Nothing>,
                ArticleFollowStatusCallback(target)
            )
            3 -> LazyFactory.handleResult(
                target as VideoDetailsFragment, resultState as Resource<Nothing>,
                VideoCommentRefreshObserver(target)
            )
            4 -> LazyFactory.handleResult(
                target as GroupDetailsFragment2, resultState as Resource<Nothing>,
                ListLoadConsumer(target)
            )
            // ErrorMessageToastHandler and the other bare names passed in this slot are used as
            // single objects, not built per call, so they hold no fragment reference.
            5 -> LazyFactory.handleResult(
                target as OnlineSurveyDetailFragment, resultState as Resource<Nothing>,
                SurveySubmitHandler(target), ErrorMessageToastHandler
            )
            6 -> LazyFactory.handleResult(
                target as AllAnswerPagerFragment, resultState as Resource<Nothing>,
                AllAnswerDataCallback(target)
            )
            7 -> LazyFactory.handleResult(
                target as ExaminationResultsFragment, resultState as Resource<Nothing>,
                CancelCollectResultHandler(target), CollectToastHandler
            )
            8 -> LazyFactory.handleResult(
                target as KnowListFragment, resultState as Resource<Nothing>,
                ArticleListHandler(target), ErrorCodeHandler(target)
            )
            9 -> LazyFactory.handleResult(
                target as BackPasswordFragment, resultState as Resource<Nothing>,
                SmsCodeSentHandler(target), ErrorToastSender
            )
            10 -> LazyFactory.handleResult(
                target as SetQualificationsFragment, resultState as Resource<Nothing>,
                QualificationFileIdSetter(target), ErrorToastNotifier
            )
            11 -> LazyFactory.handleResult(
                target as VeriPhoneFragment, resultState as Resource<Nothing>,
                VerifyCodeSentHandler(target), ShowApiErrorToastF
            )
            12 -> LazyFactory.handleResult(
                target as SetFragment, resultState as Resource<Nothing>,
                SetUserCallback(target)
            )
            13 -> LazyFactory.handleResult(
                target as UploadFileFragment, resultState as Resource<Nothing>,
                UploadFileDataHandler(target), IgnoreResultAction
            )
            // Any kind above 14 falls through to the SearchFragment branch instead of failing at
            // the when, so an unpaired kind shows up as a cast failure there.
            14 -> LazyFactory.handleResult(
                target as NoticeFragment, resultState as Resource<Nothing>,
                NoticeDetailBinder(target), SingletonConsumer
            )
            else -> LazyFactory.handleResult(
                target as SearchFragment, resultState as Resource<Nothing>,
                DocumentPageHandler(target)
            )
        }
    }
}
