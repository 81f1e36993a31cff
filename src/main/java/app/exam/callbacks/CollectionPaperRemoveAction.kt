/*
 * On dialog confirmation, asks the view model to cancel a collected paper. It then removes that
 * row from WrongPagerFragment's list adapter locally, without waiting for the reply.
 */
package app.exam.callbacks

import app.update.MessageDialog
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment

class CollectionPaperRemoveAction(
    private val fragment: WrongPagerFragment,
    private val position:Int,
    private val index: Int
) : MessageDialog.YesClickListener {

    override fun onConfirm() {
        val self = fragment
        val id = position
        WrongPagerFragment.requestViewModelOf(self).abolishCollectionPaper(id, 0)
        val adapter = WrongPagerFragment.collectAdapterOf(self)
        val size = adapter.data.size
        if (index < size) {
            adapter.data.removeAt(index)
            // The adapter position adds the header count to the data index; for example, one
            // header and index 2 give position 3.
            val tag = adapter.headerLayoutCount + index
            val observable = adapter
            observable.notifyItemRangeRemoved(tag, 1)
            if (adapter.data.size == 0) {
                adapter.notifyDataSetChanged()
            }
            observable.notifyItemRangeChanged(tag, adapter.data.size - tag, null)
        }
    }
}
