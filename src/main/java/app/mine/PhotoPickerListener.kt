/*
 * Answers a two-choice selection popup by opening PictureSelector for a single uncompressed image
 * from either the gallery or the camera, each with Glide-based preview loading.
 */
package app.mine

import com.lxj.xpopup.interfaces.OnSelectListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import app.media.GlidePreviewLoader
import com.priridex.mednews.ui.fragment.mine.SetFragment

class PhotoPickerListener(
    private val fragment: SetFragment,
) : OnSelectListener {

    override fun onSelect(type: Int, permissionMsg: String) {
        // Type 0 opens the gallery and reports to AvatarResultCallback; any other type opens the
        // camera and reports to AvatarUploadCallback, so the two sources finish in different
        // callbacks.
        if (type == 0) {
            PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .imageEngine(GlidePreviewLoader.getInstance())
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .recordVideoSecond(60)
                .recordVideoMinSecond(1000)
                .isCompress(false)
                .minSelectNum(1)
                .maxSelectNum(1)
                .selectionMode(1)
                .forResult(AvatarResultCallback(fragment))
        } else {
            // The camera builder sets no selectionMode, unlike the gallery one.
            PictureSelector.create(fragment).openCamera(PictureMimeType.ofImage())
                .imageEngine(GlidePreviewLoader.getInstance())
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .recordVideoSecond(60)
                .isCompress(false)
                .recordVideoMinSecond(1000)
                .minSelectNum(1)
                .maxSelectNum(1)
                .forResult(AvatarUploadCallback(fragment))
        }
    }
}
