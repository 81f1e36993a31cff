/*
 * Runs after feedback is submitted successfully. It shows a toast, hides the soft keyboard from
 * the feedback field and clears the field for a new entry.
 */
package app.mine

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.FeedbackFragment

internal class FeedbackSubmitCallback(
    private val fragment: FeedbackFragment
) : Function1<List<*>, Unit> {

    override fun invoke(it: List<*>): Unit = fragment.run {
        ToastUtils.showShort("提交成功")
        // 隐藏软键盘
        (getCachedView(R.id.et_feedback) as EditText).let {
            Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE).run {
                // The nullable cast lets a missing input service skip hiding. The field's window
                // token identifies which window's keyboard to close.
                val host =
                    this as InputMethodManager?
                host?.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }
        }
        (getCachedView(R.id.et_feedback) as EditText).setText("")
    }
}
