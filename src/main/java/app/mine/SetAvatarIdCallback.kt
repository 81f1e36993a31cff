/*
 * Runs once the avatar file is uploaded. It saves the file's id and submits the full profile with
 * the current field values.
 */
package app.mine

import android.widget.EditText
import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FileData
import com.priridex.mednews.ui.fragment.mine.SetFragment

internal class SetAvatarIdCallback(
    private val fragment: SetFragment
) : Function1<FileData, Unit> {

    override fun invoke(data: FileData): Unit = fragment.run {
        val id = data.id
        // The file id goes into age, which is passed as the third argument to getSetUser.
        age = id
        SetFragment.requestViewModelOf(fragment).getSetUser(
            (getCachedView(R.id.tv_nickname) as TextView).text.toString(),
            sex,
            age,
            departmentId,
            departmentTagId,
            (getCachedView(R.id.et_hospital) as EditText).text.toString(),
            professionalId)
    }
}
