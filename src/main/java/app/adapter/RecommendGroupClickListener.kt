/*
 * Handles a tap on a recommended department. A logged-in user is taken to the group details screen
 * with the group id, and anyone else sees a login prompt.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.RecommendGroup
import com.tencent.mmkv.MMKV
import app.throttle.StringUtil
import app.navigation.navigateTo

class RecommendGroupClickListener(
    private val holder: BaseViewHolder,
    private val group: RecommendGroup
) : View.OnClickListener {

    override fun onClick(p0: View) {
        val currentTime = System.currentTimeMillis()
        // ignore repeated clicks within 500 ms
        if (currentTime - StringUtil.lastTime > 500L) {
            // Login state is read on each tap from the default MMKV store under the key "login",
            // and a missing key counts as logged out.
            if (MMKV.defaultMMKV().decodeBool("login", false)) {
                Navigation.findNavController(holder.itemView).run {
                    val bundle = Bundle()
                    bundle.putInt("id", group.id)
                    navigateTo(
                        R.id.action_mainfragment_to_GroupDetailsFragment,
                        bundle
                    )
                }
            } else {
                // "请登录后查看" asks the user to log in to view.
                ToastUtils.showShort("请登录后查看")
            }
        }
        StringUtil.lastTime = currentTime
    }
}
