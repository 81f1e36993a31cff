package app.mine

import app.context.AppContextHolder
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.SetFragment
import com.priridex.mednews.weight.img.RoundImageView
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class AvatarUploadCallback(
    private val fragment: SetFragment
) : ba.g_2<z9.a_2> {

    override fun onCancel() {
    }

    override fun a(result: List<z9.a_2?>) {
        fragment.run {
            val appContext = AppContextHolder.getAppContext()
            val localMedia = result[0]
            val selectedImg = localMedia?.k
            val view = findCachedViewById(R.id.cirImgHead) as RoundImageView
            com.bumptech.glide.b_2.b(appContext).get(appContext)
                .m(selectedImg).f(R.drawable.img_head)
                .k(R.drawable.icon_error_circle)
                .b().A(view)
            avatarPart = MultipartBody.Part
                .createFormData("file",
                    ".jpg",
                    RequestBody.create(
                        "multipart/form-data".toMediaTypeOrNull(),
                        File(result[0]?.k.toString())
                    ))
        }
    }
}
