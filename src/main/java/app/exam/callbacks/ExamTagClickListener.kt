/*
 * Handles a tap on an exam-type tag in the WrongPagerFragment popup by closing the popup,
 * selecting that type and scrolling the horizontal tag list to it.
 */
package app.exam.callbacks

import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ExamTypeData
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment

class ExamTagClickListener(private val fragment: WrongPagerFragment) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        val defaultIndex = WrongPagerFragment.DEFAULT_INDEX
        val host = fragment
        // Throws if the fragment has no popup at the time of the tap.
        val popupWindow = host.popupWindow!!
        popupWindow.dissmiss()
        // Set before scrolling, because the scroll below reads the index back from the fragment.
        host.selectedMenuIndex = position
        val adapter = host.mExamGVTagAdapter
        val currentList = adapter.getmVals()
        // The position indexes the tag adapter's list, and each item there must be an ExamTypeData
        // or the cast throws.
        val item = currentList.get(position) as ExamTypeData
        host.selectExamType(item)
        val horizontalRecyclerView = host.getCachedView(R.id.horizontalRecyclerView) as RecyclerView
        horizontalRecyclerView.smoothScrollToPosition(host.selectedMenuIndex)
    }
}
