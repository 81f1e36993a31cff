/*
 * Confirms the date chosen in a date-time picker popup for one end of a search range on
 * IntegralAllListFragment. The picked time is formatted as a day string. When timeText is the
 * start-time view, the fragment's startDateId becomes the start of that day in seconds; otherwise
 * endDateId becomes the exact picked time in seconds. An accepted date restyles the row, shows the
 * clear icon, fills in the text and closes the popup, while a rejected end date leaves the popup
 * open.
 */
package app.mine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.databinding.DateTimeDialogBaseBinding
import app.throttle.StringUtil
import com.blankj.utilcode.util.ToastUtils
import com.loper7.date_time_picker.DateTimePicker
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.IntegralAllListFragment
import com.example.zhouwei.library.CustomPopWindow
import com.blankj.utilcode.util.TimeUtils
import java.text.ParseException
import java.util.Date

class DateRangeClickListener(val dialogBinding: DateTimeDialogBaseBinding,
                             val timeText: TextView,
                             val listFragment: IntegralAllListFragment,
                             val timeLayout: LinearLayout,
                             val clearIcon: ImageView,
                             val confirmHolder: CustomPopWindow
)  :View.OnClickListener{
    override fun onClick(v: View) {
        val current = System.currentTimeMillis()
        if (current - StringUtil.lastTime > 500L) {
            val string = TimeUtils.getSafeDateFormat(
                "yyyy年MM月dd日"
            ).format(
                Date(
                    dialogBinding.root.findViewById<DateTimePicker>(
                        R.id.dateTimePicker
                    ).millisecond
                )
            )
            if (timeText.id == R.id.tv_start_time) {
                // the start date is taken at the beginning of the chosen day
                val time = try {
                    // Parsing the day-only string back drops the hour, minute and second, giving
                    // midnight in the default time zone; if parsing fails, -1 / 1000 truncates to
                    // 0, so startDateId becomes "0".
                    TimeUtils.getSafeDateFormat("yyyy年MM月dd日").parse(string).time
                } catch (e: ParseException) {
                    e.printStackTrace()
                    -1L
                }
                listFragment.startDateId =  (time / 1000).toString()
            } else {
                listFragment.endDateId =  (dialogBinding.root.findViewById<DateTimePicker>(
                    R.id.dateTimePicker
                ).millisecond / 1000).toString()
                // The two ids are compared with String.compareTo; when no start date has been
                // chosen, startDateId is empty and any end date passes.
                if (listFragment.endDateId.compareTo(listFragment.startDateId) < 0) {
                    ToastUtils.showShort("结束时间不能小余开始时间")
                    listFragment.endDateId = ""
                    StringUtil.lastTime = current
                    return
                }
            }
            timeText.setTextColor(
                listFragment.resources.getColor(
                    R.color.color_9E703C
                )
            )
            timeLayout.background = listFragment.resources.getDrawable(R.drawable.shape_stroke_9e703c_10r)
            clearIcon.setImageResource(R.mipmap.img_pop_date_clear)
            timeText.text = string
            confirmHolder.dissmiss()
        }
        StringUtil.lastTime = current
    }
}
