/*
 * Receives the picked avatar image and previews the first one, circle-cropped, in the round head
 * view. It then stores a multipart file part in the fragment's avatarPart for a later upload
 * request.
 */
package app.mine

import app.context.AppContextHolder
import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.SetFragment
import com.priridex.mednews.weight.img.RoundImageView
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class AvatarUploadCallback(
    private val fragment: SetFragment
) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
    }

    override fun onResult(result: List<LocalMedia?>) {
        fragment.run {
            val appContext = AppContextHolder.appContext
            // Reads index 0, so an empty result throws and any extra picks are ignored.
            val localMedia = result[0]
            val selectedImg = localMedia?.path
            val view = getCachedView(R.id.cirImgHead) as RoundImageView
            Glide.with(appContext)
                .load(selectedImg).placeholder(R.drawable.img_head)
                .error(R.drawable.icon_error_circle)
                .circleCrop().into(view)
            // The part is sent under field "file" with the name ".jpg". If the entry is null, File
            // receives the literal path "null".
            avatarPart = MultipartBody.Part
                .createFormData("file",
                    ".jpg",
                    RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        File(result[0]?.path.toString())
                    ))
        }
    }
}
