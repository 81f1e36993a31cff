/*
 * Restores the filter bar of AllAnswerPagerFragment when its tag popup closes. It hides the shadow
 * overlay and the selected-tag label, shows the horizontal tab list again and sets the dropdown
 * arrow back to the pop_up icon.
 */
package app.exam.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.exam.AllAnswerPagerFragment

class AllAnswerDismissListener(
    private val fragment: AllAnswerPagerFragment
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val self = fragment
        // Throws if no shadow view is cached.
        self.getCachedView(R.id.shadow)!!.visibility = View.GONE
        (self.getCachedView(R.id.tv_selected_tag) as TextView).visibility = View.GONE
        (self.getCachedView(R.id.horizontalRecyclerView) as RecyclerView).visibility = View.VISIBLE
        (self.getCachedView(R.id.iv_dropdown) as ImageView).setImageResource(R.drawable.pop_up)
    }
}
