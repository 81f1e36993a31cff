package app.mine

import app.callback3.SourceSelectCallback
import app.click2.PictureSelectorBuilder
import app.media.GlidePreviewLoader
import app.picker.PictureSelectorEngine
import com.priridex.mednews.ui.fragment.mine.SetFragment

class PhotoPickerListener(
    private val fragment: SetFragment,
) : SourceSelectCallback {

    override fun onSelect(type: Int, permissionMsg: String) {
        // Both branches pick exactly one item; they differ in the builder's extra argument, the
        // selection mode and the result callback.
        if (type == 0) {
            PictureSelectorBuilder(PictureSelectorEngine(fragment))
                .partialStyle(GlidePreviewLoader.getInstance())
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .setRecordVideoMaxSecond(60)
                .setRecordVideoMinSecond(1000)
                .isCompress(false)
                .setMinSelectNum(1)
                .setMaxSelectNum(1)
                .setSelectionMode(1)
                .forResult(AvatarResultCallback(fragment))
        } else {
            // Every type other than 0 lands here, so unexpected values also take this branch.
            PictureSelectorBuilder(PictureSelectorEngine(fragment), 0)
                .partialStyle(GlidePreviewLoader.getInstance())
                .isSingleDirectReturn(true)
                .isPreviewImage(true)
                .setRecordVideoMaxSecond(60)
                .isCompress(false)
                .setRecordVideoMinSecond(1000)
                .setMinSelectNum(1)
                .setMaxSelectNum(1)
                .forResult(AvatarUploadCallback(fragment))
        }
    }
}
