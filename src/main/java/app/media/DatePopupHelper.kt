package app.media

import android.view.Gravity
import android.view.View
import com.priridex.mednews.R
import e.HostActivity
import f4.PopupWindowCompat

class DatePopupHelper {

    fun showPopup(
        context: HostActivity,
        view: View,
        datePickerView: View
    ): PopupWindowCompat {
        // -1 and -2 are the values of MATCH_PARENT and WRAP_CONTENT, giving full width and content
        // height over a dimmed screen.
        val popupWindow = PopupWindowCompat.PopupWindowBuilder(context)
            .setView(view)
            .also {
                it.popup.backgroundDim = true
                it.popup.dimAlpha = 0.7f
            }
            .size(-1, -2)
            .also { it.popup.animationStyle = R.style.Popupwindow }
            .create()

        // 显示在底部
        popupWindow.popupWindow?.showAtLocation(datePickerView, Gravity.BOTTOM, 0, 0)
        // If the inner popupWindow is null, nothing is shown but the wrapper is still returned.
        return popupWindow
    }

    companion object {
        fun getInstance(): DatePopupHelper {
            return DatePopupHelper()
        }
    }
}
