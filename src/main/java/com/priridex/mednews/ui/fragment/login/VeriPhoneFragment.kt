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
import navigation.nav
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VeriPhoneFragment : BaseNetFragment<LoginViewModel, VeriPhoneBinding>(),LoginPhoneEdtView.PhoneInputListener{

    private val requestLoginRegisterViewModel: RequestLoginViewModel
        get() = loginViewModelLazy.value

    private val loginViewModelLazy = createViewModelLazy(RequestLoginViewModel::class, { viewModelStore })

    override fun initView() {
        // Registered here but never unregistered in the shown code, so handleEvent can run after
        // the view is gone.
        EventBus.getDefault().register(this)
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ClickProxy()

        edt_loginphone.setEnable(this)


        ll_imgBack.setOnClickListener {
            nav().g()
        }
    }

    override fun updateLoginButton(phone: String, isButtonEnabled: Boolean) {
        if (isButtonEnabled){
            btnLogin.setBackgroundResource(R.drawable.bg_mine_login)
        }else{
            btnLogin.setBackgroundResource(R.drawable.bg_mine_nopresslogin)
        }
        // The view model's phone is read from the input field, not from the phone parameter.
        mViewModel.phone.set(edt_loginphone.phoneText)
    }

    override fun observeData() {

        requestLoginRegisterViewModel.mCode.observe(viewLifecycleOwner, ResultObserver(this, requestPageCode = 11))

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        when (messageEvent.message) {
            7 ->{
                nav().g()

            }

        }

    }

    override fun getLayoutId() = R.layout.fragment_verphone


    override fun onDestroyView() {
        super.onDestroyView()

    }



    /**
     * Clearing the input and the view model's phone on stop means the page always reopens empty.
     */
    override fun onStop() {
        super.onStop()
        edt_loginphone.setText("")
        mViewModel.phone.set("")
    }



    companion object {
        const val NO_SELECTION = 0

    }

    //按钮点击事件
    inner class ClickProxy {





    }

}
