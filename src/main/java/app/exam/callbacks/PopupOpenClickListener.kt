/*
 * Opens the department popup of ExaminationFragment at the top of the screen, anchored on
 * tv_department, and stores it in the fragment's popWindow. The content view comes from the shared
 * reference passed in.
 */
package app.exam.callbacks

import android.view.Display
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.example.zhouwei.library.CustomPopWindow
import app.throttle.StringUtil
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.exam.ExaminationFragment
import kotlin.jvm.internal.Ref

class PopupOpenClickListener(
    private val fragment: ExaminationFragment,
    private val contentViewRef: Ref.ObjectRef<*>,
    private val display: Display
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        // 500ms 内的重复点击不处理
        if (currentTimeMillis - StringUtil.lastTime > 500L) {
            val self = fragment
            val builder = CustomPopWindow.PopupWindowBuilder(self.context)
            with(builder) {
                setView(contentViewRef.element as View)
                // The popup is full display width and one third of the height; for example, a
                // 1080x1920 display gives a popup of 1080 by 640 pixels.
                size(display.width, display.height / 3)
                setAnimationStyle(R.style.CustomPopWindowStyle)
                setOutsideTouchable(true)
                setFocusable(true)
                val popup = create()
                val anchor = self.getCachedView(R.id.tv_department) as TextView
                popup.popupWindow?.showAtLocation(anchor, Gravity.TOP, 0, 0)
                self.popWindow = popup
            }
        }
        // lastTime is updated on every click, including ignored ones, so each gap is measured from
        // the previous tap. For example, taps at 0, 400 and 800 ms open the popup only on the
        // first tap.
        StringUtil.lastTime = currentTimeMillis
    }
}
