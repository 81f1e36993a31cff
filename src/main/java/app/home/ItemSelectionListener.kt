package app.home

import app.widget.ButtonDialog.ButtonListener
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Button listener holding HomeFragment2, a key and the shared boolean holder.
 */
class ItemSelectionListener(
    val owner: HomeFragment2,
    val key: String,
    val state: ObjectRef<Boolean>
) : ButtonListener
