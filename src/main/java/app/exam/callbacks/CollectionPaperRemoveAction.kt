package app.exam.callbacks

import app.dialog.MessageDialog
import com.priridex.mednews.ui.fragment.home.exam.WrongPagerFragment

class CollectionPaperRemoveAction(
    private val fragment: WrongPagerFragment,
    private val position:Int,
    private val index: Int
) : MessageDialog.OnConfirmListener {

    /**
     * The list row is removed at once, without waiting for the server call.
     */
    override fun onConfirm() {
        val self = fragment
        val id = position
        WrongPagerFragment.requestViewModelOf(self).abolishCollectionPaper(id, 0)
        val adapter = WrongPagerFragment.collectAdapterOf(self)
        val size = adapter.j.size
        // An out-of-range index skips the local removal, but the request above is still sent.
        if (index < size) {
            adapter.j.removeAt(index)
            // Adapter positions include headers, e.g. 1 header and index 2 give position 3.
            val tag = adapter.headerLayoutCount + index
            val observable = adapter.g
            observable.f(tag, 1)
            if (adapter.j.size == 0) {
                adapter.e()
            }
            observable.d(tag, adapter.j.size - tag, null)
        }
    }
}
