package com.priridex.mednews.weight.loginphone

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.priridex.mednews.R

/**
 * Six-box input of an SMS verification code. A transparent field over the boxes takes the typing;
 * each digit is shown in its own box. The listener hears when all six digits are in and when one
 * is taken away again.
 */
class LoginSecurityCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface SecurityCodeCompleteListener {
        fun onInputComplete()
        fun onInputIncomplete()
    }

    /** The typed digits. */
    val codeBuffer = StringBuilder()
    var content: String = ""
    val digitViews: Array<TextView>
    private val editText = EditText(context)
    private var listener: SecurityCodeCompleteListener? = null

    init {
        val density = resources.displayMetrics.density
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        digitViews = Array(CODE_LENGTH) {
            val digit = TextView(context)
            digit.gravity = Gravity.CENTER
            digit.setTextColor(Color.parseColor("#333333"))
            digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            digit.setBackgroundResource(R.drawable.shape_color_e6e6)
            val lp = LinearLayout.LayoutParams(0, (48 * density).toInt(), 1f)
            lp.setMargins((5 * density).toInt(), 0, (5 * density).toInt(), 0)
            row.addView(digit, lp)
            digit
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.setBackgroundColor(Color.TRANSPARENT)
        editText.setTextColor(Color.TRANSPARENT)
        editText.isCursorVisible = false
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        editText.filters = arrayOf(InputFilter.LengthFilter(CODE_LENGTH))
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, (48 * density).toInt()))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val wasComplete = codeBuffer.length == CODE_LENGTH
                codeBuffer.setLength(0)
                codeBuffer.append(s)
                content = codeBuffer.toString()
                for (i in digitViews.indices) {
                    digitViews[i].text = if (i < codeBuffer.length) codeBuffer[i].toString() else ""
                    digitViews[i].setBackgroundResource(
                        if (i < codeBuffer.length) R.drawable.shape_eefff5_card else R.drawable.shape_color_e6e6
                    )
                }
                if (codeBuffer.length == CODE_LENGTH) {
                    listener?.onInputComplete()
                } else if (wasComplete) {
                    listener?.onInputIncomplete()
                }
            }
        })
    }

    fun setInputCompleteListener(listener: SecurityCodeCompleteListener) {
        this.listener = listener
    }

    /** The code typed so far. */
    fun getEditContent(): String = content

    companion object {
        const val CODE_LENGTH = 6
    }
}
