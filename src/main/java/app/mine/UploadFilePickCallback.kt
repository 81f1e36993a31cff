package app.mine

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import droidninja.filepicker.FilePickerActivity

internal class UploadFilePickCallback(
    private val fragment: UploadFileFragment
) : ra.e_2 {

    override fun a(index: Int, selectedDirectory: String): Unit = fragment.run {
        if (index == 0) {
            val extras = Bundle()
            // 配置文件选择器
            fg.e_2.e()
            fg.e_2.a = 1
            fg.e_2.f = R.style.LibAppTheme
            fg.e_2.b = false
            fg.e_2.g = true
            extras.putInt("EXTRA_PICKER_TYPE", 17)
            val context = context
            // 检查读取存储权限
            if (context != null) {
                if (l0.a_2.a(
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
                    startActivityForResult(intent, 233)
                }
            }
        } else {
            val extras = Bundle()
            // 配置文件选择器
            fg.e_2.e()
            fg.e_2.a = 1
            fg.e_2.f = R.style.LibAppTheme
            extras.putInt("EXTRA_PICKER_TYPE", 18)
            val context = context
            // 检查读取存储权限
            if (context != null) {
                if (l0.a_2.a(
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
                    startActivityForResult(intent, 234)
                }
            }
        }
    }
}
