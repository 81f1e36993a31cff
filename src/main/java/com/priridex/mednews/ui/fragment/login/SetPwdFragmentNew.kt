/*
 * Drives the new-password step after a phone number has been verified: initView reads type, phone
 * and code from the arguments, shows the phone in the subtitle and shows the nickname row only for
 * type 0. The state LoginViewModel is bound to the layout, and mBackPassword results from the
 * fragment-scoped RequestLoginViewModel are passed to ResultObserver with code 16. Like
 * SetPasswordFragment, it subscribes to the default EventBus from initView to onDestroy and
 * navigates back on message 7.
 */
package com.priridex.mednews.ui.fragment.login

import android.text.Html
import android.view.View
import androidx.fragment.app.createViewModelLazy
import ui.base.BaseNetFragment
import app.login.callbacks.BackNavigationClickHandler
import callbacks.NewPasswordTextWatcher
import click.setClick
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import app.databinding.SetPwdBinding
import app.dialog.ResultObserver
import event.MessageEvent2
import kotlinx.android.synthetic.main.include_view_login_setpwd.*
import app.navigation.NavHelper.findNavController2
import app.navigation.navigateBack
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SetPwdFragmentNew : BaseNetFragment<LoginViewModel, SetPwdBinding>() {


    private val requestLoginViewModel: RequestLoginViewModel by
        createViewModelLazy(RequestLoginViewModel::class, { viewModelStore })

    companion object {

        const val DEFAULT_STATE = 0

        @JvmStatic
        fun requestViewModelOf(fragment: SetPwdFragmentNew): RequestLoginViewModel = fragment.requestLoginViewModel
    }

    /**
     * Copied from the "type" argument; 0 shows the nickname row.
     */
    var type = 0
    /**
     * Copied from the "code" argument; stays "" when it is absent.
     */
    var code =""
    override fun initView() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // With no arguments bundle, type stays 0, code stays "" and the phone field keeps whatever
        // it already held.
        arguments?.let {
            type = it.getInt("type", 0) // 默认类型为0
            mViewModel.phone.set(it.getString("phone", ""))// 默认为空字符串
            code=it.getString("code","")
        }
        // fromHtml turns the font tag into a colour span, so only the phone number after the
        // subtitle text is drawn in that colour.
        tv_verifi_phone.text =
            Html.fromHtml(
                "${getString(R.string.tv_login_subtitle3)}<font color=#316D4B>   ${mViewModel.phone.get()}</font>"
            )

        mDatabind.viewmodel = mViewModel
        mDatabind.click = ClickHandler()
        // For example type 1 hides the row and leaves only the password inputs.
        ll_setnickname.visibility = if (type == 0) View.VISIBLE else View.GONE
        imgBack.setClick(BackNavigationClickHandler(this))
        edt_loginpwd.addTextChangedListener(NewPasswordTextWatcher(this))
    }

    override fun observeData() {
        requestLoginViewModel.run {
            mBackPassword.observe(viewLifecycleOwner, ResultObserver(this@SetPwdFragmentNew, 16))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {

        // Other message values are ignored.
        if (messageEvent.getMessage() == 7) {
            findNavController2(this).navigateBack()
        }
    }

    fun setChecked(isChecked: Boolean) {
    }

    override fun getLayoutId(): Int = R.layout.include_view_login_setpwd

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Ends the subscription begun in initView for this instance.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    inner class ClickHandler {
        val fragment: SetPwdFragmentNew get() = this@SetPwdFragmentNew
    }

}
