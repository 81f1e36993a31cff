package app.login.callbacks

import android.widget.ImageView
import app.dialog.SourceSelectCallback
import app.media.GlidePreviewLoader
import app.picker.PictureSelectorBuilder
import app.picker.callback.ResultCallback
import app.picker.config.CameraConfig
import app.picker.entity.PickedMedia
import app.selector.PictureSelectorEngine
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody

/**
 * Offers the qualification image source choice and routes the picked image to an upload callback
 * bound to the given image view.
 */
class QualificationImagePickCallback(
    private val fragment: SetQualificationsFragment,
    private val imageView: ImageView
) : SourceSelectCallback {
    override fun onSourceSelected(which: Int, label: String) {
        // Shared holder so the result callback can store the multipart part it builds; starts out
        // null.
        val uploadPart = Ref.ObjectRef<MultipartBody.Part?>()
        val builder: PictureSelectorBuilder
        val callback: ResultCallback<PickedMedia>
        // Choice 0 uses the single-argument builder with a crop mode set; any other choice passes
        // 0 to the builder and sets no crop mode.
        when (which) {
            0 -> {
                builder = PictureSelectorBuilder(PictureSelectorEngine(fragment))
                val engine = GlidePreviewLoader.getInstance()
                // The image engine is a global setting, so it is only reassigned when a different
                // instance is installed.
                if (CameraConfig.imageEngine != engine) {
                    CameraConfig.imageEngine = engine
                }
                val config = builder.config
                config.isCamera = true
                config.isPreview = true
                // Although up to 60 items are allowed, the result callbacks only ever use the
                // first one.
                config.maxSelectNum = 60
                config.minVideoDuration = 1000
                config.isCrop = false
                config.imageSpanCount = 2
                config.selectionMode = 1
                config.cropMode = 1
                callback = QualificationImageUploadCallback(imageView, uploadPart, fragment)
            }

            else -> {
                builder = PictureSelectorBuilder(PictureSelectorEngine(fragment), 0)
                val engine = GlidePreviewLoader.getInstance()
                if (CameraConfig.imageEngine != engine) {
                    CameraConfig.imageEngine = engine
                }
                val config = builder.config
                config.isCamera = true
                config.isPreview = true
                config.maxSelectNum = 60
                config.isCrop = false
                config.minVideoDuration = 1000
                config.imageSpanCount = 2
                config.selectionMode = 1
                callback = QualificationImageUploadListener(imageView, uploadPart, fragment)
            }
        }
        // The launch happens only after the config is fully set, so every option above applies to
        // this selection.
        builder.forResult(callback)
    }


}
