// Stand-in for FilePicker by DroidNinja (droidninja.filepicker), written from the app's calls.
// Instead of its own file lists it opens the system document chooser (declare it in the manifest).
package droidninja.filepicker

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle

/**
 * Picks media (EXTRA_PICKER_TYPE MEDIA_PICKER) or documents (DOC_PICKER) as PickerManager says,
 * and returns RESULT_OK with the picked content Uris under KEY_SELECTED_MEDIA or KEY_SELECTED_DOCS.
 */
class FilePickerActivity : Activity() {
    private var type = FilePickerConst.MEDIA_PICKER

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PickerManager.theme != 0) {
            setTheme(PickerManager.theme)
        }
        super.onCreate(savedInstanceState)
        type = intent.getIntExtra(FilePickerConst.EXTRA_PICKER_TYPE, FilePickerConst.MEDIA_PICKER)
        if (savedInstanceState != null) {
            return
        }
        val mimeTypes = if (type == FilePickerConst.DOC_PICKER) {
            arrayOf(
                "application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/plain"
            )
        } else {
            listOfNotNull(
                "image/*".takeIf { PickerManager.showImages },
                "video/*".takeIf { PickerManager.showVideos }
            ).ifEmpty { listOf("image/*") }.toTypedArray()
        }
        val pick = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(if (mimeTypes.size == 1) mimeTypes[0] else "*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, PickerManager.maxCount != 1)
        try {
            startActivityForResult(pick, type)
        } catch (e: ActivityNotFoundException) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val uris = ArrayList<Uri>()
        val clip = data.clipData
        if (clip != null) {
            for (i in 0 until clip.itemCount) {
                clip.getItemAt(i).uri?.let { uris.add(it) }
            }
        } else {
            data.data?.let { uris.add(it) }
        }
        val max = PickerManager.maxCount
        // The system chooser puts no cap on how many items are picked, so this stub drops the
        // extra Uris from the end of the list; the library's own picker stops the user from
        // selecting more than maxCount items.
        while (max > 0 && uris.size > max) {
            uris.removeAt(uris.size - 1)
        }
        val key = if (type == FilePickerConst.DOC_PICKER) FilePickerConst.KEY_SELECTED_DOCS else FilePickerConst.KEY_SELECTED_MEDIA
        setResult(RESULT_OK, Intent().putParcelableArrayListExtra(key, uris))
        finish()
    }
}
