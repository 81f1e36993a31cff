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
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Phone number input of the login screens: a "+86" prefix and a field that shows the number as
 * "138 1234 5678". [getPhoneText] gives the digits without spaces. The host fragment hears focus
 * changes and whether a full 11-digit number is typed through [PhoneInputListener].
 */
class LoginPhoneEdtView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Callbacks of the phone field; a host overrides the ones it needs. */
    interface PhoneInputListener {
        fun onPhoneFocusChanged(phone: String, hasFocus: Boolean) {}
        fun updateLoginButton(phone: String, enabled: Boolean) {}
    }

    val editText: EditText = EditText(context)
    private var listener: PhoneInputListener? = null
    private var formatting = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val prefix = TextView(context)
        prefix.text = "+86"
        prefix.setTextColor(Color.parseColor("#333333"))
        prefix.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        prefix.setPadding(0, 0, (12 * resources.displayMetrics.density).toInt(), 0)
        addView(prefix, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.hint = "请输入手机号"
        editText.background = null
        editText.setSingleLine()
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.filters = arrayOf(InputFilter.LengthFilter(13))
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val digits = s.toString().replace(" ", "")
                val formatted = StringBuilder()
                digits.forEachIndexed { i, c ->
                    if (i == 3 || i == 7) formatted.append(' ')
                    formatted.append(c)
                }
                if (formatted.toString() != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, formatted)
                    formatting = false
                }
                listener?.updateLoginButton(digits, digits.length == 11)
            }
        })
        editText.setOnFocusChangeListener { _, hasFocus -> listener?.onPhoneFocusChanged(getPhoneText(), hasFocus) }
    }

    /** Registers the host that hears focus and completeness changes. */
    fun setEnable(listener: PhoneInputListener) {
        this.listener = listener
    }

    /** The text as shown, with spaces. */
    fun getText(): Editable = editText.text

    fun setText(text: CharSequence?) {
        editText.setText(text)
        editText.setSelection(editText.text.length)
    }

    /** The typed number without spaces; callers read it as [phoneText] or getPhoneText(). */
    val phoneText: String
        @JvmName("phoneText") get() = editText.text.toString().replace(" ", "")

    fun getPhoneText(): String = phoneText

    fun addTextChangedListener(watcher: TextWatcher) = editText.addTextChangedListener(watcher)

    fun removeTextChangedListener(watcher: TextWatcher) = editText.removeTextChangedListener(watcher)
}
