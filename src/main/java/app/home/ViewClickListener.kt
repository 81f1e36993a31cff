package app.home

import android.view.View
import android.widget.ImageView
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Switches HomeFragment2's list between one column and the grid from the clicked icon, and keeps
 * the new mode in the shared boolean holder.
 */
class ViewClickListener(
    private val owner: HomeFragment2,
    private val state: ObjectRef<Boolean>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        owner.setRecyclerViewLayoutManager(view as ImageView)
        state.element = owner.gridMode
    }

}
