/*
 * A TextView that counts down once callers post countDownRunnable to timerHandler. Each tick shows
 * secondsLeft, keeps the view disabled and reposts itself one second later. The tick at zero
 * re-enables the view, shows the retry text and resets the count, and setCutDown can shorten the
 * count before or during a run.
 */
package com.priridex.mednews.weight

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.priridex.mednews.R

/**
 * Verification code button that counts down before a new code can be requested.
 */
@SuppressLint("AppCompatCustomView")
class CutDownView @JvmOverloads constructor(mContext: Context, attrSet: AttributeSet) : TextView(mContext, attrSet){
    private var secondsLeft = 60
    val timerHandler = Handler()
    val countDownRunnable: Runnable

    init {
        text = "获取验证码"
        // Updates the remaining seconds once per second until the countdown ends
        countDownRunnable = object : Runnable {
            override fun run() {
                text = Html.fromHtml("<font color=#999999>重新获取</font><font color=#316D4B>("+ secondsLeft +"s)</font>")

                setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                isEnabled = false
                // Starting from 3, the visible ticks are 3s, 2s and 1s; the 0s text is replaced
                // within the same tick by the retry text.
                if (secondsLeft > 0) {
                    timerHandler.postDelayed(this, 1000)
                } else {
                    isEnabled = true
                    text = Html.fromHtml("<font color=#316D4B>重新获取</font>")
                    secondsLeft = 60
                }
                secondsLeft--
            }
        }
    }

    fun setCutDown(seconds: Long) {
        // Only lowers the count: with 60 left, setCutDown(30) sets 30, while setCutDown(90) is
        // ignored.
        if (secondsLeft < seconds) return
        secondsLeft = seconds.toInt()
    }


}
