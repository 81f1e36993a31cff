/*
 * Binds the set-password layout to a LoginViewModel and a click handler. Observable changes and
 * setter calls OR bits into dirtyFlags, and requestRebind schedules executeBindings, which clears
 * the flags under the lock and pushes only the affected values into the views. Text typed into the
 * password field flows back through PasswordTextWatcher into the view model, and the three click
 * callbacks arrive in handleClick. Those clicks reach the owning SetPwdFragmentNew, found from the
 * root view, to clear the field, switch its input type, or validate, encrypt and send the password
 * through RequestLoginViewModel.
 */
package app.databinding

import android.text.Selection
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import callback.ClickListener
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetPwdFragmentNew
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import network.BackendSettings

/**
 * Array slots 1 to 4 are the views with bindings. Slot 5 is an included title bar and slot 0 the
 * root layout, both taken up in init.
 */
class SetPwdFragmentBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : SetPwdBinding(
    bindingComponent,
    root,
    bindings[4] as Button,
    bindings[1] as EditText,
    bindings[2] as ImageView,
    bindings[3] as ImageView,
),
    ClickListener.ClickCallback {

    /**
     * mapBindings walks the inflated tree into a 10-slot array. Slots 0 to 5 come from the
     * layout's binding tags and slots 6 to 9 from sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds),
    )

    @JvmField
    val passwordAttrChanged = PasswordTextWatcher()

    /**
     * Bits: 0x1 clearPwdall changed, 0x2 password changed, 0x4 click set, 0x8 view model set, 0x10
     * full rebind. It starts at -1, so every bit is set until init's invalidateAll replaces it
     * with 0x10. Every read and write holds the lock on this.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val submitCallback: ClickListener

    @JvmField
    val clearCallback: ClickListener

    @JvmField
    val toggleCallback: ClickListener

    init {
        // Clears the tags mapBindings used to locate these views.
        button.tag = null
        editText.tag = null
        leftIcon.tag = null
        rightIcon.tag = null
        // The returned title bar binding is not kept.
        bindings[5]?.let { TitleBarBinding.bind(it as View) }
        (bindings[0] as LinearLayout).tag = null
        setRootTag(root)
        // Ids 3, 1 and 2 are the sourceId values handleClick switches on for submit, clear and
        // toggle.
        submitCallback = ClickListener(this, 3)
        clearCallback = ClickListener(this, 1)
        toggleCallback = ClickListener(this, 2)
        // This runs after the callbacks exist, because the full rebind it schedules installs them
        // on the views.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing is enough here, because 0x10 is part of every mask
            // executeBindings tests.
            dirtyFlags = 0x10L
        }
        requestRebind()
    }

    // Local field 0 is the view model's clearPwdall, local field 1 its password.
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                // fieldId 0 means the observable as a whole changed. Any other id is ignored and
                // reported as no change.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }

            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
                return false
            }
        }
        return false
    }


    override fun setViewmodel(viewmodel: LoginViewModel?) {
        this.viewmodel = viewmodel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8L
        }
        // executeBindings never tests 0x8 alone, so a new view model makes both fields be re-read
        // through the 0x19 and 0x1a masks.
        this.notifyPropertyChanged(2)
        requestRebind()
    }

    override fun setClick(click: SetPwdFragmentNew.ClickHandler?) {
        this.click = click
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        // Bit 0x4 is in none of the masks executeBindings tests; the handler is read only when a
        // click arrives.
        this.notifyPropertyChanged(1)
        requestRebind()
    }

    override fun executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made during binding set fresh
        // bits for the next pass instead of being lost.
        val dirtyFlagsLocal: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0
            flags
        }
        val viewmodel = this.viewmodel
        // 0 is View.VISIBLE, so with no view model or no clearPwdall the clear icon stays shown.
        // Password stays null in that case, and setText then receives null.
        var clearVisibility = 0
        var password: String? = null
        // 0x1b covers bits 0x1, 0x2, 0x8 and 0x10. For example, after only the password changes
        // the flags are 0x2, so the 0x19 branch is skipped and the icon visibility is neither
        // re-read nor re-applied below.
        if ((dirtyFlagsLocal and 0x1bL) != 0L) {
            if ((dirtyFlagsLocal and 0x19L) != 0L) {
                val clearPwdall = viewmodel?.clearPwdall
                // Moves local field 0's listener to the current observable, or drops it when null.
                // This registration is what routes later changes into onFieldChange.
                updateRegistration(0, clearPwdall)
                if (clearPwdall != null) {
                    clearVisibility = clearPwdall.get()
                }
            }
            if ((dirtyFlagsLocal and 0x1aL) != 0L) {
                val passwordField = viewmodel?.password
                updateRegistration(1, passwordField)
                if (passwordField != null) {
                    password = passwordField.get()
                }
            }
        }
        if ((dirtyFlagsLocal and 0x10L) != 0L) {
            button.setOnClickListener(submitCallback)
            // These are installed only on a full rebind, so the watcher and listeners are set once
            // per invalidateAll, not on every text change.
            TextBindingAdapter.setTextWatcher(editText, null, null, null, passwordAttrChanged)
            leftIcon.setOnClickListener(clearCallback)
            rightIcon.setOnClickListener(toggleCallback)
        }
        if ((dirtyFlagsLocal and 0x1aL) != 0L) {
            // Typed text reaches the view model through PasswordTextWatcher, which sets bit 0x2
            // and leads back here. The adapter's setText leaves the field alone when the text is
            // unchanged, so this does not loop.
            TextBindingAdapter.setText(editText, password)
        }
        if ((dirtyFlagsLocal and 0x19L) != 0L) {
            leftIcon.visibility = clearVisibility
        }
    }

    override fun handleClick(sourceId: Int) {
        when (sourceId) {
            // Clear the password field
            1 -> {
                val click = this.click
                if (click != null) {
                    val fragment = click.fragment
                    (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).setText("")
                    fragment.mViewModel.password.set("")
                }
            }

            // Toggle between visible and hidden password input
            2 -> {
                val click = this.click
                if (click != null) {
                    val fragment = click.fragment
                    // The type is switched between 144 and 129 and the icon swapped to match. Any
                    // type other than 144 counts as the second case and becomes 144.
                    val visible =
                        (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).inputType == 144
                    if (visible) {
                        (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).inputType = 129
                        (fragment.findCachedViewById(R.id.iv_openvi) as ImageView)
                            .setImageResource(R.drawable.icon_show_pwd)
                    } else {
                        (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).inputType = 144
                        (fragment.findCachedViewById(R.id.iv_openvi) as ImageView)
                            .setImageResource(R.drawable.icon_close_pwd)
                    }
                    // Puts the caret at the end of the text after the type change.
                    Selection.setSelection(
                        (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).text,
                        (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).text.length,
                    )
                }
            }

            // Submit: set nickname and password, or reset the password
            3 -> {
                val click = this.click
                if (click != null) {
                    val fragment = click.fragment
                    // Type 0 requires a nickname and a password and sends both. Any other type
                    // needs only a password and resets it for the phone in mViewModel, using the
                    // fragment's code.
                    if (fragment.type == 0) {
                        // Emptiness is checked on trimmed text, but the untrimmed text is
                        // encrypted. For example, " ab " is sent with its spaces, while "   " only
                        // shows the toast.
                        if (StringUtil.isEmptyOrNull(
                                (fragment.findCachedViewById(R.id.edt_nickname) as EditText).text.toString().trim()
                            )
                        ) {
                            ToastUtils.showShort("\u8bf7\u8f93\u5165\u6635\u79f0")
                        } else if (StringUtil.isEmptyOrNull(
                                (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).text.toString().trim()
                            )
                        ) {
                            ToastUtils.showShort("\u8bf7\u8bbe\u7f6e\u5bc6\u7801")
                        } else {
                            val enpas = encryptPassword(
                                (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).text.toString()
                            )
                            // ViewModelProvider(fragment) returns the instance scoped to the
                            // fragment, created on first use and reused after that.
                            val requestModel = ViewModelProvider(fragment).get(RequestLoginViewModel::class.java)
                            val nickname =
                                (fragment.findCachedViewById(R.id.edt_nickname) as EditText).text.toString()
                            requestModel.getNickName(nickname, enpas)
                        }
                    } else {
                        if (StringUtil.isEmptyOrNull(
                                (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).text.toString().trim()
                            )
                        ) {
                            ToastUtils.showShort("\u8bf7\u8bbe\u7f6e\u5bc6\u7801")
                        } else {
                            val enpas = encryptPassword(
                                (fragment.findCachedViewById(R.id.edt_loginpwd) as EditText).text.toString()
                            )
                            val requestModel = ViewModelProvider(fragment).get(RequestLoginViewModel::class.java)
                            val phone = fragment.mViewModel.phone.get()
                            requestModel.getResetPassword(phone, enpas, fragment.code)
                        }
                    }
                }
            }
        }
    }

    /**
     * The fragment whose view this binding holds: the click handler it is given keeps no
     * reference to it, so it is found from the bound root view.
     */
    private val SetPwdFragmentNew.ClickHandler.fragment: SetPwdFragmentNew
        get() = FragmentManager.findFragment(root)

    /**
     * Looks the id up in the fragment's view on every call; nothing is cached. requireView throws
     * if the fragment has no view, and the callers' casts throw if the id is absent.
     */
    private fun SetPwdFragmentNew.findCachedViewById(id: Int): View? = requireView().findViewById(id)

    // AES/ECB with the key bytes zero-padded or cut to 16 bytes, Base64 encoded.
    private fun encryptPassword(password: String): String {
        val bytes = password.toByteArray(Charsets.UTF_8)
        val keyBytes = ByteArray(16)
        val keySource = BackendSettings.passwordKey.toByteArray(Charsets.UTF_8)
        // Example: a 10-byte key fills bytes 0 to 9 and leaves bytes 10 to 15 zero, while a
        // 20-byte key keeps only its first 16.
        System.arraycopy(keySource, 0, keyBytes, 0, Math.min(keySource.size, 16))
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        // Base64.DEFAULT wraps long output and ends it with a newline, so the returned string
        // includes those.
        return Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT)
    }

    /**
     * This is the inverse side of the two-way password binding. It copies the EditText's current
     * text into viewmodel.password and does nothing when no view model is set.
     */
    inner class PasswordTextWatcher : InverseBindingListener {
        override fun onChange() {
            val passwordCandidate = this@SetPwdFragmentBindingImpl.editText.text.toString()
            val viewModelInstance = this@SetPwdFragmentBindingImpl.viewmodel
            if (viewModelInstance != null) {
                val target = viewModelInstance.password
                target?.set(passwordCandidate)
            }
        }
    }

    companion object {
        /**
         * Holds views with ids but no binding expressions, mapped to array slots 6 to 9 so that
         * mapBindings can fill them. The map is shared by all instances.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.include_view_loginpwd, 7)
            sViewsWithIds.put(R.id.tv_verifi_phone, 6)
            sViewsWithIds.put(R.id.ll_setnickname, 8)
            sViewsWithIds.put(R.id.edt_nickname, 9)
        }
    }
}
