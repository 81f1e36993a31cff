/*
 * Provides static text helpers: a check that treats null, empty and the literal "null" alike, a
 * whole-string regex test for phone numbers, and a way to append a lone-space filter to an
 * EditText. It also holds a shared timestamp, lastTime, reachable from Java as a static field and
 * through renamed accessor functions.
 */
package app.throttle

import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import java.util.regex.Pattern

object StringUtil {
    @JvmStatic
    var lastTime = 0L

    /** [lastTime] for Kotlin callers that use the Java accessor names. */
    @JvmName("readLastTime")
    fun getLastTime(): Long = lastTime

    @JvmName("writeLastTime")
    fun setLastTime(time: Long) {
        lastTime = time
    }

    @JvmStatic
    fun isEmptyOrNull(str: String?): Boolean {
        if (TextUtils.isEmpty(str)) {
            return true
        }
        if ("null" == str) {
            return true
        }
        if (str == null) {
            return true
        }
        return "" == str
    }

    @JvmStatic
    fun isPhoneNumber(phone: String): Boolean {
        if (phone.length != 0) {
            // Matches exactly eleven digits whose first is 1, for example "13812345678"; matches()
            // requires the whole string to fit, so extra characters fail.
            val telRegex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}$"
            return Pattern.compile(telRegex).matcher(phone).matches()
        } else {
            return false
        }
    }

    @JvmStatic
    fun setEditTextSpace(editText: EditText) {
        val spaceInputFilter = SpaceInputFilter()
        val filters = editText.filters

        val arrayLength = filters.size

        // Builds an array one slot longer than the current filters, so earlier filters keep their
        // order and the space filter is applied last.
        val filterArray = arrayOfNulls<InputFilter>(arrayLength + 1)
        if (arrayLength > 0) {
            System.arraycopy(filters, 0, filterArray, 0, arrayLength)
        }
        filterArray[arrayLength] = spaceInputFilter

        editText.filters = filterArray
    }
}
