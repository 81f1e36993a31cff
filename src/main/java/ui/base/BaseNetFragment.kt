package ui.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.r0_2
import com.afollestad.materialdialogs.lifecycle.DialogLifecycleObserver
import com.blankj.utilcode.util.ToastUtils
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.R
import app.dialog.BaseBindingFragment
import app.global.AppViewModelHolder
import app.media.UserSession
import app.tabs.LoadingDialogHolder
import app.api.ApiError
import app.api.ErrorCode
import java.util.ArrayList

abstract class BaseNetFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseBindingFragment<VM, DB>() {

    override fun onInitView() {}
    override fun createObserver() {}
    override fun toggleLoading() {}

    /**
     * Maps view ids to views found once; it must be cleared when the view is destroyed, or stale
     * views would be returned.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun clearCache() {
        viewCache.clear()
    }

    final override fun dismissLoading() {
        LoadingDialogHolder.dialog?.dismiss()
        LoadingDialogHolder.dialog = null // 置空后，下次showLoading会重新创建对话框
    }

    /**
     * A finishing activity cannot host a dialog, so nothing is shown.
     */
    final override fun showLoading(message: String) {
        val activity = this.activity ?: return
        if (activity.isFinishing) {
            return
        }

        // Only one dialog is shared through the holder; while it exists, the message text of a
        // later call is not applied.
        if (LoadingDialogHolder.dialog == null) {
            val dialog = d2.c_2(activity)
            dialog.b()
            dialog.a()
            d2.c_2.c(dialog, 12f)
            a4.a_2.f0(dialog, R.layout.layout_custom_progress_dialog_view, false, 62)
            // Ties the dialog to this fragment's lifecycle, so it is dismissed along with it.
            lifecycle.a(DialogLifecycleObserver(g2.a_2(dialog)))
            LoadingDialogHolder.dialog = dialog
            a4.a_2.n0(dialog).findViewById<TextView>(R.id.loading_tips).text = message
        }
        LoadingDialogHolder.dialog?.show()
    }

    fun createIndicator(mDataList: ArrayList<String>): jh.a_2 {
        val navigator = jh.a_2(this.activity)
        navigator.setAdapter(TabTitleAdapter(mDataList, this))
        return navigator
    }

    class TabTitleAdapter(
        private val list: ArrayList<String>?,
        private val t: BaseNetFragment<*, *>
    ) : kh.a_2() {
        override fun getCount(): Int {
            return list?.size ?: 0
        }

        /**
         * Builds one title per index; a null list is counted as zero, so this is never reached
         * with a null list.
         */
        override fun b(context: Context, index: Int): kh.d {
            val titleView = nh.c_2(context)
            titleView.text = list!![index]
            titleView.setNormalColor(Color.parseColor("#b3b3b3"))
            titleView.setSelectedColor(t.resources.getColor(R.color.color_1A1A1A))
            titleView.textSize = 20f
            titleView.paint.isFakeBoldText = true
            titleView.setOnClickListener(Pager2TabClickListener(t, index))
            return titleView
        }

        override fun a(context: Context?): lh.a_2 {
            val indicator = lh.a_2(context)
            indicator.setMode(2)
            indicator.setYOffset(r0_2.g(context, 3f).toFloat())
            indicator.setColors(t.resources.getColor(R.color.color_1A1A1A))
            return indicator
        }
    }

    /**
     * A missing view returns null without caching, so a later lookup tries again.
     */
    open fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            this.view?.findViewById(id) ?: return null
        }
    }

    final override fun onVisibleChanged() {

    }

    /**
     * Drops the cached views, which belong to the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Only the not-logged-in code shows a toast, but all four login or qualification codes clear
     * the stored session and the shared user info.
     */
    final override fun handleError(exception: ApiError) {
        if (exception.errCode == ErrorCode.NO_LOGIN_ERROR.key) {
            ToastUtils.a(exception.errorMsg)
        }

        if (exception.errCode == ErrorCode.NO_LOGIN_ERROR.key || exception.errCode == ErrorCode.WAIT_QUALIFICATION_ERROR.key
            || exception.errCode == ErrorCode.NO_QUALIFICATION_ERROR.key
            || exception.errCode == ErrorCode.NOT_PASS_QUALIFICATION_ERROR.key) {
            //清除登录信息
            UserSession.token = null
            UserSession.user = null
            UserSession.setIsLogin(false)
            AppViewModelHolder.appViewModel.userInfo.value = null
        }
    }
}
