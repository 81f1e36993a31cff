/*
 * Shows a divider once a RecyclerView has scrolled past twice the divider's height, and hides it
 * otherwise or while the list is not visible. attachTopDivider applies this once immediately and
 * again after each scroll.
 */
package app.util.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

fun invalidateTopDividerNow(list: RecyclerView, divider: View) {
    if (list.visibility != View.VISIBLE) {
        if (divider.visibility != View.GONE) {
            divider.visibility = View.GONE
        }
        return
    }

    val offset = list.computeVerticalScrollOffset()
    // Example: a 4 px divider gives a threshold of 8, so offset 9 shows the divider and offset 8
    // hides it. Before the divider is measured the threshold is 0.
    val threshold = divider.measuredHeight * 2

    if (offset > threshold) {
        if (divider.visibility != View.VISIBLE) {
            divider.visibility = View.VISIBLE
        }
    }

    else if (divider.visibility != View.GONE) {
        divider.visibility = View.GONE
    }
}

fun attachTopDivider(list: RecyclerView, divider: View) {
    invalidateTopDividerNow(list, divider)
    list.addOnScrollListener(
        object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                invalidateTopDividerNow(list, divider)
            }
        }
    )
}
