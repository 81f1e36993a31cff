/*
 * TagAdapter that turns each string in the list into a TextView, inflated from item_history, that
 * shows that string.
 */
package app.search2

import android.view.LayoutInflater
import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.search.SearchFragment
import com.zhy.view.flowlayout.TagFlowLayout
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class HistoryTagAdapter(
    private val inflater: LayoutInflater,
    private val fragment: SearchFragment,
    historyList: List<String>?
) : TagAdapter<String>(historyList) {
    override fun getView(parent: FlowLayout, position: Int, historyName: String): TextView {
        // tagHis is passed only for layout parameters, with attachToRoot false, so the flow layout
        // adds the view itself. The layout's root must be a TextView.
        return (inflater.inflate(
            R.layout.item_history,
            fragment.requireView().findViewById<TagFlowLayout>(R.id.tagHis), false
        ) as TextView).also { tv -> tv.text = historyName }
    }
}
