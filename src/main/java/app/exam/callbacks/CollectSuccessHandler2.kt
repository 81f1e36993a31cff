/*
 * Runs after a successful collect request: it requires an ArrayList payload, shows a short toast
 * and marks the fragment's icon as collected.
 */
package app.exam.callbacks

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.ui.fragment.home.exam.AnswerParseFragment

import java.util.ArrayList

class CollectSuccessHandler2(private val fragment: AnswerParseFragment) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        it as ArrayList<*>
        ToastUtils.showShort("收藏成功")
        AnswerParseFragment.showCollectedIcon(fragment)
    }
}
