/*
 * Base fragment for network-backed screens, built on BaseBindingFragment. It provides a loading
 * dialog kept in the shared LoadingDialogHolder, an id-to-view cache cleared on view destruction,
 * and a tab navigator whose clicks drive a ViewPager2. It also handles API errors in one place,
 * clearing the stored session for login and qualification errors.
 */
package ui.base

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.blankj.utilcode.util.ToastUtils
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel
import com.priridex.mednews.R
import app.dialog.BaseBindingFragment
import app.global.AppViewModelHolder
import app.media.UserSession
import app.tabs.LoadingDialogHolder
import app.network.ApiError
import app.network.ErrorCode
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.util.ArrayList

abstract class BaseNetFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseBindingFragment<VM, DB>() {

    override fun onInitView() {}
    override fun createObserver() {}
    override fun toggleLoading() {}

    /**
     * Filled lazily by getCachedView; subclasses that override getCachedView and clearCache use
     * their own map instead.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Final, so subclasses cannot bypass the shared holder.
     */
    final override fun dismissLoading() {
        LoadingDialogHolder.dialog?.dismiss()
        LoadingDialogHolder.dialog = null // 置空后，下次showLoading会重新创建对话框
    }

    final override fun showLoading(message: String) {
        // Returns quietly without an attached activity or while it is finishing.
        val activity = this.activity ?: return
        if (activity.isFinishing) {
            return
        }

        // Also true when there is no dialog. A dialog from another activity is dismissed and
        // replaced; one already bound to this activity is reused with the tip text it was built
        // with.
        if (LoadingDialogHolder.dialog?.windowContext !== activity) {
            LoadingDialogHolder.dialog?.dismiss()
            val dialog = MaterialDialog(activity)
            dialog.cancelable(true)
            dialog.cancelOnTouchOutside(false)
            dialog.cornerRadius(12f)
            dialog.customView(R.layout.layout_custom_progress_dialog_view)
            // MaterialDialog's lifecycleOwner dismisses the dialog when this fragment is
            // destroyed.
            dialog.lifecycleOwner(this)
            LoadingDialogHolder.dialog = dialog
            dialog.getCustomView().findViewById<TextView>(R.id.loading_tips).text = message
        }
        LoadingDialogHolder.dialog?.show()
    }

    /**
     * Titles and indicator come from TabTitleAdapter; clicking a title selects that index in the
     * ViewPager2 with id view_pager.
     */
    fun createIndicator(mDataList: ArrayList<String>): CommonNavigator {
        val navigator = CommonNavigator(this.activity)
        navigator.setAdapter(TabTitleAdapter(mDataList, this))
        return navigator
    }

    class TabTitleAdapter(
        private val list: ArrayList<String>?,
        private val t: BaseNetFragment<*, *>
    ) : CommonNavigatorAdapter() {
        override fun getCount(): Int {
            // A null list counts as zero tabs.
            return list?.size ?: 0
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val titleView = ColorTransitionPagerTitleView(context)
            titleView.text = list!![index]
            titleView.setNormalColor(Color.parseColor("#b3b3b3"))
            titleView.setSelectedColor(t.resources.getColor(R.color.color_1A1A1A))
            titleView.textSize = 20f
            titleView.paint.isFakeBoldText = true
            titleView.setOnClickListener(Pager2TabClickListener(t, index))
            return titleView
        }

        override fun getIndicator(context: Context): LinePagerIndicator {
            val indicator = LinePagerIndicator(context)
            indicator.setMode(2)
            indicator.setYOffset(UIUtil.dip2px(context, 3.0).toFloat())
            indicator.setColors(t.resources.getColor(R.color.color_1A1A1A))
            return indicator
        }
    }

    /**
     * Non-local return: with no view yet or no match, null is returned and nothing is stored, so a
     * later call searches again. A found view stays cached until clearCache.
     */
    open fun getCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            this.view?.findViewById(id) ?: return null
        }
    }

    final override fun onVisibleChanged() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Final, so every subclass handles errors the same way. Only NO_LOGIN_ERROR shows the server
     * message; it and the three qualification errors all clear the token, user and login flag, and
     * null the shared userInfo.
     */
    final override fun handleError(exception: ApiError) {
        if (exception.errCode == ErrorCode.NO_LOGIN_ERROR.key) {
            ToastUtils.showShort(exception.errorMsg)
        }

        if (exception.errCode == ErrorCode.NO_LOGIN_ERROR.key || exception.errCode == ErrorCode.WAIT_QUALIFICATION_ERROR.key
            || exception.errCode == ErrorCode.NO_QUALIFICATION_ERROR.key
            || exception.errCode == ErrorCode.NOT_PASS_QUALIFICATION_ERROR.key) {
            //清除登录信息
            UserSession.setToken(null)
            UserSession.setUser(null)
            UserSession.setIsLogin(false)
            AppViewModelHolder.appViewModel.userInfo.value = null
        }
    }
}
