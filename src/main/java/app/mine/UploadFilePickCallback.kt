/*
 * Starts the file picker chosen from a selection popup. Index 0 opens it for videos with images
 * hidden; any other index uses the default media settings and another picker type. Both branches
 * configure the global PickerManager and check storage read permission. Each then launches
 * FilePickerActivity for a result, using its own request code.
 */
package app.mine

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import com.lxj.xpopup.interfaces.OnSelectListener
import androidx.core.content.ContextCompat
import droidninja.filepicker.FilePickerActivity
import droidninja.filepicker.PickerManager

internal class UploadFilePickCallback(
    private val fragment: UploadFileFragment
) : OnSelectListener {

    override fun onSelect(index: Int, selectedDirectory: String): Unit = fragment.run {
        if (index == 0) {
            val extras = Bundle()
            // 配置文件选择器
            PickerManager.reset()
            PickerManager.maxCount = 1
            PickerManager.theme = R.style.LibAppTheme
            PickerManager.showImages = false
            PickerManager.showVideos = true
            // The picker type travels in the intent extras; the other branch passes a different
            // value.
            extras.putInt("EXTRA_PICKER_TYPE", 17)
            // A detached fragment has no context, so nothing opens.
            val context = context
            // 检查读取存储权限
            if (context != null) {
                // Without the permission, only a rationale toast is shown; no permission request
                // is made here.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // 没有权限时提示用户
                    Toast.makeText(
                        this.context,
                        context.resources
                            .getString(R.string.permission_filepicker_rationale),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(activity, FilePickerActivity::class.java)
                    intent.putExtras(extras)
                    // Request code 233 lets onActivityResult tell this result apart from the other
                    // branch's 234.
                    startActivityForResult(intent, 233)
                }
            }
        } else {
            // Unlike index 0, showImages and showVideos keep whatever values reset leaves.
            val extras = Bundle()
            // 配置文件选择器
            PickerManager.reset()
            PickerManager.maxCount = 1
            PickerManager.theme = R.style.LibAppTheme
            extras.putInt("EXTRA_PICKER_TYPE", 18)
            val context = context
            // 检查读取存储权限
            if (context != null) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // 没有权限时提示用户
                    Toast.makeText(
                        this.context,
                        context.resources
                            .getString(R.string.permission_filepicker_rationale),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val intent = Intent(activity, FilePickerActivity::class.java)
                    intent.putExtras(extras)
                    // Request code 234 marks results from this branch.
                    startActivityForResult(intent, 234)
                }
            }
        }
    }
}
