/*
 * Checked-change listener split by kind. Kind 0 writes the new checked state into the shared
 * PictureSelectionConfig instance's isCheckOriginalImage flag. Any other kind enables the publish
 * label of an UploadFileFragment while the box is checked, and disables it again when unchecked.
 */
package app.click2

import android.widget.CompoundButton
import android.widget.TextView
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment

class SelectionCheckListener(
    val kind: Int, val target: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                target as PictureSelectorActivity
                // kind 0 copies the checked state into the activity's selection config.
                PictureSelectionConfig.getInstance().isCheckOriginalImage = isChecked
            }
            else -> {
                // Any nonzero kind comes here, so the target must be an UploadFileFragment, and
                // getCachedView must return a TextView for R.id.tv_publish or the cast throws.
                val fragment = target as UploadFileFragment
                val publishLabel = fragment.getCachedView(R.id.tv_publish) as TextView
                publishLabel.setEnabled(isChecked)
            }
        }
    }
}
