/*
 * Holds the login form's bindable phone, password and show-password state, plus a visibility value
 * derived from each text.
 */
package com.priridex.mednews.viewmodel.state

import android.view.View

import androidx.databinding.ObservableInt

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel

import observable.ObservableBooleanField
import observable.ObservableString

class LoginViewModel : BaseViewModel() {
    var phone: ObservableString = ObservableString()
    var password : ObservableString = ObservableString()
    var isShowPwd = ObservableBooleanField(false)
    /**
     * Passing password as a dependency makes bindings re-read get() whenever it changes: empty
     * text gives GONE, anything else VISIBLE; clearphoneVisible applies the same rule to phone.
     */
    var clearPwdall = object : ObservableInt(password) {
        override fun get(): Int {
            return if (password.get().isEmpty()) View.GONE else View.VISIBLE
        }
    }
    var clearphoneVisible = object : ObservableInt(phone) {
        override fun get(): Int {
            return if (phone.get().isEmpty()) View.GONE else View.VISIBLE
        }
    }
}
