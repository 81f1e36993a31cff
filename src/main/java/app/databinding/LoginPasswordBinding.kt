/*
 * Binds the password-login screen to a LoginViewModel and sends every tap on it to one callback.
 * The secondary constructor collects the layout's views into an indexed array, and the primary
 * constructor hands some of them to the superclass and keeps the rest. Changes to view-model
 * observables reach executeBindings through onFieldChange and a bitmask of dirty flags, while two
 * text watchers copy user edits back into the view model. handleClick receives a numeric id and
 * uses the current click handler to reach the fragment, where it checks input, encrypts the
 * password and requests login, or opens other screens.
 */
package app.databinding

import android.content.Intent
import android.text.InputType
import android.text.Selection
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener as g_2
import androidx.databinding.ObservableInt as j_2
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import callback.ClickListener
import app.navigation.NavHelper
import observable.ObservableString
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.priridex.mednews.ui.fragment.login.PassWordFragment
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import com.priridex.mednews.weight.loginphone.LoginPhoneEdtView
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import network.BackendSettings

/**
 * Expects the view array from mapBindings with 17 slots: 0–9 are tagged views, 10 is the included
 * title bar and 11–16 are the views listed in viewIdIndexMap. The cast at each index must match
 * the layout, or construction throws ClassCastException.
 */
class LoginPasswordBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : PassWordBinding(
    component,
    view,
    os[7] as Button,
    os[0] as LinearLayout,
    os[1] as LoginPhoneEdtView,
    os[3] as EditText,
    os[5] as ImageView,
    os[6] as TextView,
), ClickListener.ClickCallback {
    /**
     * Installed on the phone field during a full rebind, and writes typed text into
     * viewmodel.phone.
     */
    private val phoneWatcher = PhoneTextWatcher()

    private val passwordWatcher = PasswordTextWatcher()

    /**
     * Starts with every bit set, but init calls invalidateAll, which replaces this with 64 before
     * the first executeBindings.
     */
    private var dirtyFlags: Long = -1L

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, viewIdIndexMap))

    private val clearPhoneView: ImageView = os[2] as ImageView

    private val clearPasswordView: ImageView = os[4] as ImageView

    private val privacyView: TextView = os[8] as TextView

    private val userAgreementView: TextView = os[9] as TextView

    /**
     * The second argument is the id that comes back to handleClick: 1 clears phone, 2 clears
     * password, 3 toggles visibility, 4 register, 5 login, 6 privacy, 7 user agreement.
     */
    private val privacyClickListener: ClickListener = ClickListener(this, 6)

    private val registerClickListener: ClickListener = ClickListener(this, 4)

    private val clearPasswordClickListener: ClickListener = ClickListener(this, 2)

    private val userAgreementClickListener: ClickListener = ClickListener(this, 7)

    private val loginClickListener: ClickListener = ClickListener(this, 5)

    private val togglePasswordClickListener: ClickListener = ClickListener(this, 3)

    private val clearPhoneClickListener: ClickListener = ClickListener(this, 1)

    init {
        // These views have no binding field, so they are only cast and then ignored.
        val loginCheckBox = os[15] as CheckBox?
        val includeNomal = os[11] as LinearLayout?
        val includePwd = os[13] as LinearLayout?
        val llCheck = os[14] as RelativeLayout?
        val lyLoginXy = os[16] as LinearLayout?
        val textPhone = os[12] as TextView?
        this.button.setTag(null)
        this.container.setTag(null)
        this.phoneEdit.setTag(null)
        this.passwordEdit.setTag(null)
        this.icon.setTag(null)
        // Slot 10 holds the included title bar. It is bound here, but the result is not kept.
        val o: Any? = os[10]
        if (o != null) {
            TitleBarBinding.bind(o as View)
        }
        this.clearPhoneView.setTag(null)
        this.clearPasswordView.setTag(null)
        this.privacyView.setTag(null)
        this.userAgreementView.setTag(null)
        this.linkText.setTag(null)
        setRootTag(view)
        // Forces the first executeBindings to run every section, including listener setup.
        invalidateAll()
    }

    /**
     * The fragment whose view this binding holds: the click handler it is given keeps no
     * reference to it, so it is found from the bound root view.
     */
    private val PassWordFragment.ClickHandler.fragment: PassWordFragment
        get() = FragmentManager.findFragment(root)

    /**
     * requireView throws IllegalStateException if the fragment's view is gone, so every click path
     * below needs a live fragment view.
     */
    private fun PassWordFragment.findCachedViewById(id: Int): View? = requireView().findViewById(id)

    /**
     * Each branch reads `click` at tap time and does nothing if it is null, so setting a handler
     * after binding still takes effect.
     */
    override fun handleClick(clickId: Int) {
        when (clickId) {
            1 -> {
                var a = click

                // Clears both the widget and the view-model field. The phone watcher would also
                // sync the model, but only if a view model is set.
                if (a != null) {
                     (a.fragment.findCachedViewById(R.id.edt_loginphone) as LoginPhoneEdtView).setText("")
                     a.fragment.mViewModel.phone.set("")
                }
            }

            2 -> {
                var a = click

                if (a != null) {
                     (a.fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).setText("")
                     a.fragment.mViewModel.password.set("")
                }
            }

            3 -> {
                var a = click

                if (a != null) {
                    // Visibility depends only on inputType equalling the bare visible-password
                    // variation. Any other value, including the initial password type, counts as
                    // hidden, so the first tap shows the text.
                    val isTrue = (a.fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    if(isTrue){
                        (a.fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD

                        (a.fragment.findCachedViewById(R.id.iv_openvi) as ImageView).setImageResource(R.drawable.icon_show_pwd)
                    }else{
                        (a.fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD

                        (a.fragment.findCachedViewById(R.id.iv_openvi) as ImageView).setImageResource(R.drawable.icon_close_pwd)
                    }
                    (a.fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).run {
                        // 移动光标
                        Selection.setSelection(text,text.length)
                    }
                }
            }

            4 -> {
                var a = click

                if (a != null) {
                    // Goes from this screen to phone verification. The trailing 6 is passed
                    // through to NavHelper.
                    NavHelper.navigate(
                        NavHelper.findNavController2(a.fragment),R.id.action_mainfragment_to_VeriPhoneFragment, null, 6)
                }
            }

            5 -> {
                var a = click

                if (a != null) {
                    // The checks run in this order, and the first one that fails shows a toast and
                    // returns: empty model phone, bad phone format in the widget, empty model
                    // password, unchecked agreement box.
                    if(StringUtil.isEmptyOrNull(a.fragment.mViewModel.phone.get())){
                        ToastUtils.showShort("手机号不能为空")
                        return
                    }
                    val edtPhoneLoginview = a.fragment.findCachedViewById(R.id.edt_loginphone) as LoginPhoneEdtView
                   if(!StringUtil.isPhoneNumber(edtPhoneLoginview.phoneText)){
                        ToastUtils.showShort("请输入正确的手机号码")
                        return
                    }
                    if(StringUtil.isEmptyOrNull(a.fragment.mViewModel.password.get())){
                        ToastUtils.showShort("请输入密码")
                        return
                    }
                    if(!(a.fragment.findCachedViewById(R.id.chLogin) as CheckBox).isChecked){
                        ToastUtils.showShort("请同意用户许可协议")
                        return
                    }
                    // 将明文转换为字节数组
                    val plaintextBytes = a.fragment.mViewModel.password.get().toByteArray(Charsets.UTF_8)

                    // The key is always exactly 16 bytes. A 10-byte setting is copied and then
                    // zero-padded with 6 bytes, and a 20-byte setting keeps only its first 16
                    // bytes.
                    val keyBytes = ByteArray(16)
                    val keyBytesOriginalvalue = BackendSettings.passwordKey.toByteArray(Charsets.UTF_8)
                    System.arraycopy(keyBytesOriginalvalue, 0, keyBytes, 0, minOf(keyBytesOriginalvalue.size, 16))

                    // 初始化加密器为ECB模式，并使用PKCS5Padding填充接口
                    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
                    val secretKey = SecretKeySpec(keyBytes, "AES")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKey)

                    // 加密数据
                    val ciphertext = cipher.doFinal(plaintextBytes)

                    // 将密文转换为Base64编码的字符串
                    val base64EncodedString = Base64.encodeToString(ciphertext, Base64.DEFAULT)

                    // The phone number sent comes from the widget's phoneText, not from the view
                    // model. The password sent is the encrypted text.
                    ViewModelProvider(a.fragment).get(RequestLoginViewModel::class.java).getLogin((a.fragment.findCachedViewById(R.id.edt_loginphone) as LoginPhoneEdtView).phoneText,base64EncodedString)
                }
            }

            6 -> {
                var a = click

                if (a != null) {
                    // The same activity serves both documents, chosen by the web_url extra.
                    a.fragment.startActivity(Intent(a.fragment.activity, PrivacyActivity::class.java).putExtra("web_url", "隐私政策"))
                }
            }

            7 -> {
                var a = click

                if (a != null) {
                    a.fragment.startActivity(Intent(a.fragment.activity, PrivacyActivity::class.java).putExtra("web_url", "用户协议"))
                }
            }
        }
    }

    /**
     * localFieldId matches the slot passed to updateRegistration, and each slot sets its own dirty
     * bit: 0 phone→1, 1 clearPwdall→2, 2 clearphoneVisible→4, 3 password→8. Only fieldId 0, a
     * whole-value change, marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var changed = false
        when (localFieldId) {
            0 -> {
                var changedValue = obj as ObservableString?

                if(fieldId == 0) {
                    changed = true
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 1L
                    }
                }
            }

            1 -> {
                var changedValue = obj as j_2?

                if(fieldId == 0) {
                    changed = true
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 2L
                    }
                }
            }

            2 -> {
                var changedValue = obj as j_2?

                if(fieldId == 0) {
                    changed = true
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 4L
                    }
                }
            }

            3 -> {
                var changedValue = obj as ObservableString?

                if(fieldId == 0) {
                    changed = true
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 8L
                    }
                }
            }
        }
        // Returning true tells ViewDataBinding to schedule a rebind.
        return changed
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // marks the binding dirty again for the next one.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags

            dirtyFlags = 0
        }
        val viewModelLocal = viewmodel

        var phoneValue: String? = null
        var clearPwdallValue = 0
        var clearphoneVisibleValue = 0
        var passwordValue: String? = null
        // The masks are the field bit plus 32 (view model replaced) plus 64 (full pass). For
        // example, 97 = 64+32+1 covers phone, and 111 covers any of the four fields.
        if((dirtyFlagsLocal and 111) != 0L) {
            if((dirtyFlagsLocal and 97) != 0L) {
                var viewModelPhone: ObservableString? = null
                if(viewModelLocal != null) {
                    viewModelPhone =  viewModelLocal.phone
                }
                // Re-registering here moves observation to the current view model's observable, or
                // stops it when the view model is null.
                updateRegistration(0, viewModelPhone)

                if(viewModelPhone != null) {
                    phoneValue = viewModelPhone.get()
                }
            }

            if((dirtyFlagsLocal and 98) != 0L) {
                var viewModelClearPwdall: j_2? = null
                if(viewModelLocal != null) {
                    viewModelClearPwdall =  viewModelLocal.clearPwdall
                }
                updateRegistration(1, viewModelClearPwdall)

                if(viewModelClearPwdall != null) {
                    // Defaults to 0 if the observable is missing, which is View.VISIBLE when
                    // passed to setVisibility below.
                    clearPwdallValue = viewModelClearPwdall.get()
                }
            }

            if((dirtyFlagsLocal and 100) != 0L) {
                var viewModelClearphoneVisible: j_2? = null
                if(viewModelLocal != null) {
                    viewModelClearphoneVisible =  viewModelLocal.clearphoneVisible
                }
                updateRegistration(2, viewModelClearphoneVisible)

                if(viewModelClearphoneVisible != null) {
                    clearphoneVisibleValue = viewModelClearphoneVisible.get()
                }
            }

            if((dirtyFlagsLocal and 104) != 0L) {
                var viewModelPassword: ObservableString? = null
                if(viewModelLocal != null) {
                    viewModelPassword =  viewModelLocal.password
                }
                updateRegistration(3, viewModelPassword)

                if(viewModelPassword != null) {
                    passwordValue = viewModelPassword.get()
                }
            }
        }

        // Listeners and watchers are installed only on a full pass (bit 64), because they do not
        // depend on the view model.
        if ((dirtyFlagsLocal and 64) != 0L) {
            this.button.setOnClickListener(loginClickListener)

            TextBindingAdapter.setTextWatcher(this.phoneEdit.editText, null, null, null, phoneWatcher)
            TextBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordWatcher)

            this.icon.setOnClickListener(togglePasswordClickListener)
            this.clearPhoneView.setOnClickListener(clearPhoneClickListener)
            this.clearPasswordView.setOnClickListener(clearPasswordClickListener)
            this.privacyView.setOnClickListener(privacyClickListener)
            this.userAgreementView.setOnClickListener(userAgreementClickListener)
            this.linkText.setOnClickListener(registerClickListener)
        }
        if ((dirtyFlagsLocal and 97) != 0L) {
            // This pushes the model value into the field, while phoneWatcher carries edits the
            // other way. Together they keep the two in step.
            TextBindingAdapter.setText(this.phoneEdit.editText, phoneValue)
        }

        if ((dirtyFlagsLocal and 104) != 0L) {
            TextBindingAdapter.setText(this.passwordEdit, passwordValue)
        }

        if ((dirtyFlagsLocal and 100) != 0L) {
            // The observable's int is used directly as a visibility constant, so it must hold
            // VISIBLE, INVISIBLE or GONE.
            this.clearPhoneView.setVisibility(clearphoneVisibleValue)
        }

        if ((dirtyFlagsLocal and 98) != 0L) {
            this.clearPasswordView.setVisibility(clearPwdallValue)
        }
    }

    override fun setClick(Click: PassWordFragment.ClickHandler?) {
        this.click = Click
        synchronized(this) {
            // Bit 16 marks the click handler as changed. handleClick reads the handler at tap
            // time, so it needs no view update.
            dirtyFlags = dirtyFlags or 16L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun setViewmodel(Viewmodel: LoginViewModel?) {
        this.viewmodel = Viewmodel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32L
        }
        // Setting a view model sets bit 32, which matches all four field masks, so every field is
        // read again and its observation moved to the new view model.
        notifyPropertyChanged(2)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }

            return false
        }
    }

    override fun invalidateAll(): Unit {
        synchronized(this) {
            // Assigns rather than ORs. Bit 64 is part of every mask, so one full pass covers
            // everything that was pending.
            dirtyFlags = 64L
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps ids of views without binding tags to their slots in the array built by mapBindings.
         */
        private val viewIdIndexMap: SparseIntArray = SparseIntArray()
        init {
            viewIdIndexMap.put(R.id.include_view_loginnomal, 11)
            viewIdIndexMap.put(R.id.text_phone, 12)
            viewIdIndexMap.put(R.id.include_view_loginpwd, 13)
            viewIdIndexMap.put(R.id.llcheck, 14)
            viewIdIndexMap.put(R.id.chLogin, 15)
            viewIdIndexMap.put(R.id.lyLoginXy, 16)
        }
    }
    inner class PhoneTextWatcher : g_2 {
        override fun onChange() {
            // Reads the whole text of the phone view at every change. Nothing is stored until a
            // view model is set.
            val changedValue = phoneEdit.getText().toString()
            val viewModelLocal = viewmodel
            if (viewModelLocal != null) {
              viewModelLocal.phone?.set(changedValue)
            }
        }
    }

    inner class PasswordTextWatcher : g_2 {
        override fun onChange() {
            // Copies the password field into the view model on every edit, which is where login
            // validation and encryption read it.
            val changedValue = passwordEdit.getText().toString()
            val viewModelLocal = viewmodel
            if (viewModelLocal != null) {
              viewModelLocal.password?.set(changedValue)
            }
        }
    }

}
