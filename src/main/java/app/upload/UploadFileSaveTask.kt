/*
 * Runs after an upload response to record the uploaded file in an UploadFileFragment. It maps the
 * checked radio button to a type code, then appends a FileTypeData built from the form and the
 * response's "key". It then refreshes the adapter and resets the form. The CountDownLatch is
 * counted down on every exit, so a thread waiting for this task is not left blocked.
 */
package app.upload

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.qiniu.android.http.ResponseInfo
import java.util.concurrent.CountDownLatch
import com.blankj.utilcode.util.LogUtils
import com.hjq.shape.view.ShapeEditText
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FileTypeData
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import org.json.JSONObject

class UploadFileSaveTask(
    private val owner: UploadCompletionHandler,
    fileName: String,
    uploadParams: ResponseInfo,
    private val response: JSONObject,
    private val latch: CountDownLatch,
) : Runnable {

    override fun run() {
        val fragment = owner.target as UploadFileFragment
        try {
            val binding = fragment.popAddUploadTypeBinding
            // Map the checked radio button to its upload type code
            val checkedId = binding.radioGroup.checkedRadioButtonId
            // An unmatched id leaves selectedType at its previous value.
            when (checkedId) {
                binding.rbOperationVideo.id -> fragment.selectedType = 69
                binding.rbLessonVideo.id -> fragment.selectedType = 70
                binding.rbDireCase.id -> fragment.selectedType = 71
                binding.rbUndireCase.id -> fragment.selectedType = 72
            }
        } catch (unused: Exception) {
            // If reading the binding fails, nothing is added and the task ends here, still
            // releasing the latch.
            latch.countDown()
            return
        }
        val fileTypes = fragment.fileTypes
        // Exceptions in this block are swallowed, so control still reaches the countDown below.
        try {
            val binding = fragment.popAddUploadTypeBinding
            val title = binding.fileTitleEdit.text.toString()
            // optString returns the default instead of throwing when the response has no "key".
            val path = response.optString("key", "")
            val type = fragment.selectedType
            fileTypes.add(
                FileTypeData(
                    title,
                    path,
                    type,
                    fragment.requireView().findViewById<ShapeEditText>(R.id.et_add_group_title).text?.trim().toString(),
                ),
            )
            LogUtils.d(fileTypes.size)
            UploadFileFragment.getFileTypeAdapterOf(fragment).setList(fileTypes)
            fragment.file = null
            binding.fileTitleEdit.setText("")
            fragment.uploadTypePopup?.dissmiss()
            fragment.requireView().findViewById<RelativeLayout>(R.id.rl_file_info).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.tv_upload).visibility = View.VISIBLE
            fragment.agreeChecked = true
            binding.btnCommit.isEnabled = true
        } catch (unused: Exception) {
        }
        // Release the thread waiting for this task
        latch.countDown()
    }
}
