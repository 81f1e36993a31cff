/*
 * Span lookup that hands each position, together with the grid manager and the previous lookup, to
 * a function that returns the span size.
 */
package adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpanSizeLookupWrapper(
    val delegate: (GridLayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int,
    val layoutManager: RecyclerView.LayoutManager,
    val oldLookup: GridLayoutManager.SpanSizeLookup
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return delegate(layoutManager as GridLayoutManager, oldLookup, position)
    }
}
