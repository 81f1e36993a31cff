package app.mine

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.g_2
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.FeedbackFragment

internal class FeedbackSubmitCallback(
    private val fragment: FeedbackFragment
) : Function1<List<*>, Unit> {

    override fun invoke(it: List<*>): Unit = fragment.run {
        ToastUtils.a("提交成功")
        // 隐藏软键盘
        (findCachedViewById(R.id.et_feedback) as EditText).let {
            g_2.a().getSystemService(Context.INPUT_METHOD_SERVICE).run {
                val host =
                    this as InputMethodManager?
                host?.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }
        }
        (findCachedViewById(R.id.et_feedback) as EditText).setText("")
    }
}
