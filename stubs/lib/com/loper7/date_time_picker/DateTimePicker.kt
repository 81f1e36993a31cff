// Stand-in for DateTimePicker by loper7 (com.loper7.date_time_picker), written from the app's calls.
package com.loper7.date_time_picker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

/**
 * Wheels for year, month, day, hour, minute and second (display types 0..5), each followed by
 * its label; it starts at the current time. Fields that are not displayed keep their value.
 */
open class DateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val fields = intArrayOf(
        Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
        Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND
    )
    private val calendar = Calendar.getInstance().apply { set(Calendar.MILLISECOND, 0) }
    private val labelTexts = arrayOf("年", "月", "日", "时", "分", "秒")
    private val pickers = ArrayList<NumberPicker>()
    private val labels = ArrayList<TextView>()

    /** The picked time in epoch milliseconds. */
    val millisecond: Long
        get() = calendar.timeInMillis

    init {
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER
        val thisYear = calendar.get(Calendar.YEAR)
        for (i in fields.indices) {
            val picker = NumberPicker(context)
            picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            when (i) {
                0 -> { picker.minValue = thisYear - 100; picker.maxValue = thisYear + 100 }
                1 -> { picker.minValue = 1; picker.maxValue = 12 }
                2 -> { picker.minValue = 1; picker.maxValue = 31 }
                3 -> { picker.minValue = 0; picker.maxValue = 23 }
                else -> { picker.minValue = 0; picker.maxValue = 59 }
            }
            picker.setOnValueChangedListener { _, _, value -> onPicked(i, value) }
            val label = TextView(context)
            label.text = labelTexts[i]
            row.addView(picker, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            row.addView(label, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            pickers.add(picker)
            labels.add(label)
        }
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        showValues()
    }

    private fun onPicked(index: Int, value: Int) {
        if (index <= 1) {
            // keep the day inside the new month, e.g. 31 March -> February gives 28 or 29 February
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(fields[index], if (index == 1) value - 1 else value)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        } else {
            calendar.set(fields[index], value)
        }
        showValues()
    }

    private fun showValues() {
        pickers[2].maxValue = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for (i in fields.indices) {
            val value = calendar.get(fields[i])
            pickers[i].value = if (i == 1) value + 1 else value
        }
    }

    /** Shows only the listed columns (0 year, 1 month, 2 day, 3 hour, 4 minute, 5 second); null or empty shows all. */
    fun setDisplayType(types: IntArray?) {
        for (i in fields.indices) {
            val shown = types == null || types.isEmpty() || types.contains(i)
            pickers[i].visibility = if (shown) VISIBLE else GONE
            labels[i].visibility = if (shown) VISIBLE else GONE
        }
    }

    /** The text after each column; an empty text leaves the number alone. */
    fun setLabelText(
        year: String = labelTexts[0], month: String = labelTexts[1], day: String = labelTexts[2],
        hour: String = labelTexts[3], min: String = labelTexts[4], second: String = labelTexts[5]
    ) {
        val texts = arrayOf(year, month, day, hour, min, second)
        for (i in texts.indices) {
            labelTexts[i] = texts[i]
            labels[i].text = texts[i]
        }
    }
}
