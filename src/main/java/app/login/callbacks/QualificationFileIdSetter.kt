/*
 * Stores an uploaded file's id in the fileIds slot chosen by the fragment's current index, which
 * is 0 for the front image and 1 for the back.
 */
package app.login.callbacks

import com.priridex.mednews.data.entity.FileData
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment

class QualificationFileIdSetter(
    private val fragment: SetQualificationsFragment
) : (FileData) -> Unit {
    override fun invoke(data: FileData) {
        fragment.fileIds.set(fragment.currentIndex, data.id)
    }
}
