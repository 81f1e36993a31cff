/*
 * Counts down on the fragment's tv_code button, showing the remaining seconds and then re-enabling
 * it. When a shorter, resumed countdown ends, it swaps the fragment's timer for a fresh 60-second
 * one.
 */
package com.priridex.mednews.ui.fragment.login

import android.annotation.SuppressLint
import android.graphics.Color
import app.throttle.CodeSendState
import kotlinx.android.synthetic.main.fragment_back_password.*

class CodeCountDownTimer(private val millisInFuture: Long, private val fragment: BackPasswordFragment) :
    CodeSendState(millisInFuture) {

    // Integer division truncates, so 5999 ms shows "5s". Exceptions, such as those thrown once the
    // view is gone, are swallowed.
    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        try {
            fragment.tv_code.setEnabled(false)

            fragment.tv_code.setText("" + millisUntilFinished / 1000 + "s")
        } catch (ignored: Exception) {
        }
    }

    override fun onFinish() {
        try {
            fragment.tv_code.setEnabled(true)
            fragment.tv_code.setText("重新获取")
            fragment.tv_code.setTextColor(Color.parseColor("#DBDBDB"))
            // Only a timer of some other length triggers the replacement, and the new 60 s timer
            // is not started here.
            if(millisInFuture != 60*1000L){
                fragment.setCountDownTimer(60*1000L)
            }
        } catch (ignored: java.lang.Exception) {
        }
    }
}
