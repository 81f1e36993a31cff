package app.home

import android.view.View
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Forwards a click to HomeFragment2 together with the shared boolean holder that callback reads or
 * updates.
 */
class ViewClickListener(
    private val owner: HomeFragment2,
    private val state: ObjectRef<Boolean>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        HomeFragment2.onChangeListDisplayClick(owner, state)
    }

}
