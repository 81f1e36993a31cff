/*
 * Restores the WrongPagerFragment header when its popup closes: it hides the shadow and the
 * selected-tag text, shows the horizontal tag list again and sets the dropdown arrow image back to
 * pop_up.
 */
package app.exam.callbacks

import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment

class PopupDismissListener(private val fragment: WrongPagerFragment) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val defaultIndex = WrongPagerFragment.DEFAULT_INDEX
        val host = fragment
        val shadow = host.getCachedView(R.id.shadow)
        // 8 and 0 are View.GONE and View.VISIBLE; the !! throws if the shadow view can't be found.
        shadow!!.setVisibility(8)
        val tvSelectedTag = host.getCachedView(R.id.tv_selected_tag) as TextView
        tvSelectedTag.setVisibility(8)
        val horizontalRecyclerView = host.getCachedView(R.id.horizontalRecyclerView) as RecyclerView
        horizontalRecyclerView.setVisibility(0)
        val ivDropdown = host.getCachedView(R.id.iv_dropdown) as ImageView
        ivDropdown.setImageResource(R.drawable.pop_up)
    }
}
