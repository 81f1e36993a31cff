/*
 * Handles the option chosen in a selection popup: option 0 opens the gallery and any other option
 * opens the camera. Both paths make the Glide preview loader the global image engine and apply the
 * same picker settings. Each attaches a result listener that shows the picked image in the given
 * ImageView and uploads it. A new Ref holder is created for each selection and passed to that
 * listener, which fills it with the multipart file part.
 */
package app.login.callbacks

import android.widget.ImageView
import com.lxj.xpopup.interfaces.OnSelectListener
import app.media.GlidePreviewLoader
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

class QualificationImagePickCallback(
    private val fragment: SetQualificationsFragment,
    private val imageView: ImageView
) : OnSelectListener {
    override fun onSelect(which: Int, label: String) {
        // The holder starts empty and is filled only by the result listener's onResult.
        val uploadPart = Ref.ObjectRef<MultipartBody.Part?>()
        val builder: PictureSelectionModel
        val callback: OnResultCallbackListener<LocalMedia>
        // Choice 0 opens the gallery with a crop mode set; any other choice opens the camera and
        // sets no crop mode.
        when (which) {
            0 -> {
                builder = PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                val engine = GlidePreviewLoader.getInstance()
                // The image engine is a global static setting, so it is assigned only when it is
                // not already this loader.
                if (PictureSelectionConfig.imageEngine != engine) {
                    PictureSelectionConfig.imageEngine = engine
                }
                builder.isCamera(true)
                builder.isPreviewImage(true)
                builder.maxSelectNum(60)
                builder.videoMinSecond(1000)
                builder.isEnableCrop(false)
                builder.imageSpanCount(2)
                builder.selectionMode(1)
                builder.freeStyleCropMode(1)
                // The gallery and camera paths use two listener classes whose onResult bodies are
                // the same.
                callback = QualificationImageUploadCallback(imageView, uploadPart, fragment)
            }

            else -> {
                builder = PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage())
                val engine = GlidePreviewLoader.getInstance()
                if (PictureSelectionConfig.imageEngine != engine) {
                    PictureSelectionConfig.imageEngine = engine
                }
                builder.isCamera(true)
                builder.isPreviewImage(true)
                builder.maxSelectNum(60)
                builder.isEnableCrop(false)
                builder.videoMinSecond(1000)
                builder.imageSpanCount(2)
                builder.selectionMode(1)
                // The camera path sets no crop mode, so only the gallery builder calls
                // freeStyleCropMode.
                callback = QualificationImageUploadListener(imageView, uploadPart, fragment)
            }
        }
        // This starts the picker; the result arrives later through the listener's onResult or
        // onCancel.
        builder.forResult(callback)
    }


}
