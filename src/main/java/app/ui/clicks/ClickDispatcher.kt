/*
 * Routes clicks from several screens through one listener class, where kind picks the action and
 * target is the object it acts on. Each branch casts target to the type it expects, so pairing a
 * kind with the wrong target throws ClassCastException on click.
 */
package app.ui.clicks

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import app.home.HomeFragment
import app.navigation.NavHelper
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import com.tencent.mmkv.MMKV

/** 通过 kind 分发多个 View.OnClickListener 的点击行为。 */
class ClickDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 and 1 were PictureSelector's own camera-item and left-button clicks; they read
            // private fields of the library, which handles those clicks itself.
            0, 1 -> {}
            2 -> {
                val fragment = target as ClinicalPathwayFragment
                val data = fragment.mSelectionData
                // Nothing happens until the fragment's selection data exists. Then the scope
                // filter opens with index 2, a shadow at 0.3 alpha covers the page, and the scope
                // arrow switches icon.
                if (data != null) {
                    fragment.showFilterPopup(2, data.scope)
                    fragment.requireView().findViewById<View>(R.id.shadow).visibility = View.VISIBLE
                    fragment.requireView().findViewById<View>(R.id.shadow).alpha = 0.3f
                    fragment.requireView().findViewById<ImageView>(R.id.iv_scope_arrow)
                        .setImageResource(R.drawable.pathway_hide)
                }
            }
            3 -> {
                val fragment = target as HomeFragment
                // Reads the login flag from the default MMKV store, which is false when unset.
                // Only a logged-in user is navigated, with type 2 in the bundle.
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    val navController = NavHelper.nav(fragment)
                    val bundle = Bundle().apply { putInt("type", 2) }
                    NavHelper.navigate(
                        navController,
                        R.id.action_mainfragment_to_visitFragment,
                        bundle, 4
                    )
                } else {
                    ToastUtils.showShort("请登录后查看")
                }
            }
            4 -> {
                val frag = target as IntegralDetailGroupFragment
                // Steps the pager back one page, for example from item 2 to item 1.
                frag.requireView().findViewById<ViewPager2>(R.id.viewpager)
                    .setCurrentItem(
                        frag.requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem - 1
                    )
            }
            else -> {
                // Any kind other than 0 to 4, negatives included, lands here and flips the upload
                // checkbox to the opposite state.
                val frag = target as UploadFileFragment
                frag.requireView().findViewById<CheckBox>(R.id.checkbox)
                    .setChecked(!frag.requireView().findViewById<CheckBox>(R.id.checkbox).isChecked)
            }
        }
    }
}
