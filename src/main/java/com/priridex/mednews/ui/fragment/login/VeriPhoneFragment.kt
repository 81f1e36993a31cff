/*
 * Phone entry screen that requests an SMS code for an entered number. The phone field reports
 * input through PhoneInputListener, which swaps the button background and copies the number into
 * the view model. ClickProxy, handed to the layout through data binding, either clears the number
 * or validates it before calling getNoCode. The mCode result goes to a ResultObserver, and an
 * EventBus MessageEvent2 of 7 navigates up.
 */
package com.priridex.mednews.ui.fragment.login

import androidx.fragment.app.createViewModelLazy
import ui.base.BaseNetFragment
import app.browse.ResultObserver
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView
import app.databinding.VeriPhoneBinding
import event.MessageEvent2
import kotlinx.android.synthetic.main.fragment_verphone.*
import app.navigation.nav
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VeriPhoneFragment : BaseNetFragment<LoginViewModel, VeriPhoneBinding>(),LoginPhoneEdtView.PhoneInputListener{

    private val requestLoginRegisterViewModel: RequestLoginViewModel
        get() = loginViewModelLazy.value

    /**
     * The getter above only reads this at call time, so declaring the lazy after it is harmless.
     */
    private val loginViewModelLazy = createViewModelLazy(RequestLoginViewModel::class, { viewModelStore })

    override fun initView() {
        // Registered once per fragment instance and dropped in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // ClickProxy is an inner class, so its handlers reach this fragment's views and view
        // model.
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ClickProxy()

        // Passes this fragment, which implements PhoneInputListener, to the phone field.
        edt_loginphone.setEnable(this)


        ll_imgBack.setOnClickListener {
            nav().navigateUp()
        }
    }

    /**
     * true gives bg_mine_login and false bg_mine_nopresslogin; in both cases the view model's
     * phone is refreshed from the field's text.
     */
    override fun updateLoginButton(phone: String, isButtonEnabled: Boolean) {
        if (isButtonEnabled){
            btnLogin.setBackgroundResource(R.drawable.bg_mine_login)
        }else{
            btnLogin.setBackgroundResource(R.drawable.bg_mine_nopresslogin)
        }
        mViewModel.phone.set(edt_loginphone.phoneText)
    }

    override fun observeData() {

        requestLoginRegisterViewModel.mCode.observe(viewLifecycleOwner, ResultObserver(this, 11))

    }
    /**
     * MAIN mode runs navigateUp on the main thread whatever thread posts the event; values other
     * than 7 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        when (messageEvent.message) {
            7 ->{
                nav().navigateUp()

            }

        }

    }

    override fun getLayoutId() = R.layout.fragment_verphone


    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        // Pairs with the guarded register in initView, which may run again when the view is
        // rebuilt; the isRegistered check there prevents a second registration.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }



    override fun onStop() {
        super.onStop()
        // Clearing on every stop means the field and the view model's phone come back empty.
        edt_loginphone.setText("")
        mViewModel.phone.set("")
    }



    companion object {
        const val NO_SELECTION = 0

    }

    //按钮点击事件
    inner class ClickProxy {
        /** Empties the phone field and the view model's phone. */
        fun onClearPhone() {
            edt_loginphone.setText("")
            mViewModel.phone.set("")
        }

        /** Checks the typed number and asks for a password-reset SMS code. */
        fun getNoCode() {
            val phone = edt_loginphone.phoneText
            // The empty check runs first, so an empty field gets the empty-number toast rather
            // than the format toast; "123" passes the first check and fails the format check.
            when {
                StringUtil.isEmptyOrNull(phone) -> ToastUtils.showShort("手机号不能为空")
                !StringUtil.isPhoneNumber(phone) -> ToastUtils.showShort("请输入正确的手机号")
                else -> requestLoginRegisterViewModel.getNoCode(phone)
            }
        }
    }

}
