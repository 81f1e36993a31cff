/*
 * Result listener for the gallery path. It loads the first picked image into the target ImageView
 * and wraps that file as a multipart "file" part. It stores the part in the shared holder and asks
 * the fragment's request view model to upload it. Cancelling does nothing.
 */
package app.login.callbacks

import android.widget.ImageView
import app.context.AppContextHolder
import app.media.ImageLoader
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class QualificationImageUploadCallback(
    private val imageView: ImageView,
    private val uploadPart: Ref.ObjectRef<MultipartBody.Part?>,
    private val fragment: SetQualificationsFragment
) : OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
    }

    override fun onResult(result: List<LocalMedia>) {
        // Only the first result is used, and an empty result list throws here.
        ImageLoader.load(AppContextHolder.appContext, result[0]?.path, imageView, 10)
        uploadPart.element = MultipartBody.Part.createFormData("file", ".jpg",
            RequestBody.create(
                "multipart/form-data".toMediaTypeOrNull(), File(result[0]?.path.toString())
            )
        )
        // The part was assigned just above, so the non-null assertion holds at this point.
        SetQualificationsFragment.requestViewModelOf(fragment).getUploadImage(uploadPart.element!!)
    }
}
