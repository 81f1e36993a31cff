/*
 * Builds a popup from the given view and shows it at the bottom of the anchor's window. The popup
 * uses the Popupwindow animation and dims the background to alpha 0.7. It returns the popup so
 * callers can dismiss it.
 */
package app.media

import android.view.Gravity
import android.view.View
import com.priridex.mednews.R
import androidx.appcompat.app.AppCompatActivity
import com.example.zhouwei.library.CustomPopWindow

class DatePopupHelper {

    fun showPopup(
        context: AppCompatActivity,
        view: View,
        datePickerView: View
    ): CustomPopWindow {
        val popupWindow = CustomPopWindow.PopupWindowBuilder(context)
            .setView(view)
            .enableBackgroundDark(true)
            .setBgDarkAlpha(0.7f)
            .size(-1, -2)
            .setAnimationStyle(R.style.Popupwindow)
            .create()

        // 显示在底部
        popupWindow.popupWindow?.showAtLocation(datePickerView, Gravity.BOTTOM, 0, 0)
        return popupWindow
    }

    /** The add-upload-type popup: shown like [showPopup], at the bottom over a dimmed screen. */
    fun createAddUpload(context: AppCompatActivity, view: View, anchorView: View): CustomPopWindow =
        showPopup(context, view, anchorView)

    companion object {
        // Each access constructs a new helper rather than returning a shared one.
        val instance: DatePopupHelper get() {
            return DatePopupHelper()
        }
    }
}
