package app.click2

import android.widget.CompoundButton
import android.widget.TextView
import com.luck.picture.lib.PictureSelectorActivity
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment

class SelectionCheckListener(
    val kind: Int, val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as PictureSelectorActivity
                // kind 0 copies the checked state into the activity.
                activity.u.H0 = isChecked
            }
            else -> {
                val fragment = target as UploadFileFragment
                // Throws if tv_publish is not found or is not a TextView.
                val publishLabel = fragment.findCachedViewById(R.id.tv_publish) as TextView
                // The publish label stays enabled only while the box is checked.
                publishLabel.setEnabled(isChecked)
            }
        }
    }
}
