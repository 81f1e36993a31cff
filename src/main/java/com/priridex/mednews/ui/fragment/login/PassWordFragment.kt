/*
 * Runs the password-login step for a phone number: initView binds the state LoginViewModel to the
 * layout, fills the phone from the arguments and wires the title bar, phone input, remember-login
 * row and password watcher. A separate RequestLoginViewModel, scoped to this fragment, drives the
 * loading dialog and delivers userData to CallbackAdapter under code 10. The phone input view
 * calls back into updateLoginButton, which restyles the login button from its flag and the
 * password length. Listeners are handed this fragment and reach the private request view model
 * through the companion accessor.
 */
package com.priridex.mednews.ui.fragment.login

import android.view.View
import androidx.fragment.app.createViewModelLazy
import ui.base.BaseNetFragment
import callbacks.PasswordTextWatcher
import app.login.callbacks.RememberLoginToggleListener
import click.setClick
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView
import androidx.core.content.ContextCompat
import app.databinding.PassWordBinding
import app.listeners.CallbackDispatcher
import app.dialog.ResultObserver
import kotlinx.android.synthetic.main.fragment_pass_word.*
import app.listeners.CallbackAdapter
import app.navigation.NavHelper.findNavController2
import app.navigation.navigateBack

class PassWordFragment : BaseNetFragment<LoginViewModel, PassWordBinding>(),
    LoginPhoneEdtView.PhoneInputListener {

    /**
     * Created lazily from this fragment's own viewModelStore, so it lives as long as this fragment
     * and is not shared with the activity or sibling fragments.
     */
    private val requestLoginRegisterViewModel: RequestLoginViewModel by createViewModelLazy(
        RequestLoginViewModel::class, {
            viewModelStore
        }
    )

    companion object {
        const val DEFAULT_STATE = 0

        @JvmStatic
        fun requestViewModelOf(fragment: PassWordFragment): RequestLoginViewModel = fragment.requestLoginRegisterViewModel
    }

    var toInSource: String? = ""

    override fun initView() {
        requestLoginRegisterViewModel.run {
            // Show and dismiss of the loading dialog are both driven by this view model.
            loadingChange.showDialog.observeInFragment(this@PassWordFragment, ResultObserver(this@PassWordFragment, DEFAULT_STATE))
            loadingChange.dismissDialog.observeInFragment(this@PassWordFragment, CallbackDispatcher(1, this@PassWordFragment))
        }
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ClickHandler()
        // The remember-login box starts unchecked every time the view is built.
        chLogin.isChecked = false
        // requireArguments throws IllegalStateException if no bundle was passed; a missing "phone"
        // key yields "".
        var phone = requireArguments().getString("phone", "")
        mViewModel.phone.set(phone)
        setupTitleBar()
        edt_loginphone.run {
            // Registers this fragment as the PhoneInputListener, so phone edits call
            // updateLoginButton.
            setEnable(this@PassWordFragment)
        }
        setupTitleBar()
        llcheck.setClick(RememberLoginToggleListener(this))
        edt_loginpwd.addTextChangedListener(PasswordTextWatcher(this))
    }

    fun setupTitleBar() {
        ll_imgBack.setClick {
            findNavController2(this).navigateBack()
        }
        // tvSave is reused as a text link to the verification-code login and simply pops back to
        // the previous destination.
        tvSave.run {
            visibility = View.VISIBLE
            text = getString(R.string.tv_yzm_login)
            setTextColor(ContextCompat.getColor(requireContext(), R.color.color_3AA7FF))
            setClick {
                findNavController2(this@PassWordFragment)
                    .navigateBack()
            }
        }
    }

    override fun observeData() {
        requestLoginRegisterViewModel.run {
            // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed.
            userData.observe(viewLifecycleOwner, CallbackAdapter(10, this@PassWordFragment))
        }
    }

    /**
     * Only when z is true does the password length matter: 8 to 16 characters gets the active
     * background, so 8 is active while 7 or 17 is not; z false always gets the inactive
     * background.
     */
    override fun updateLoginButton(phone: String, z: Boolean) {
        if (z) {
            if (mViewModel.password.get().length >= 8 && mViewModel.password.get().length < 17) {
                btnLogin.setBackgroundResource(R.drawable.bg_mine_login)
            } else {
                btnLogin.setBackgroundResource(R.drawable.bg_mine_nopresslogin)
            }
        } else if (!z) {
            btnLogin.setBackgroundResource(R.drawable.bg_mine_nopresslogin)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_pass_word

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Exposed to the layout as the click variable so bindings can reach the fragment.
     */
    inner class ClickHandler {
        val fragment: PassWordFragment get() = this@PassWordFragment
    }

}
