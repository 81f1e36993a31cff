package app.mine

import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.ui.fragment.mine.IntegralDetailFragment

class IntegralDetailLoadedHandler(
    private val fragment: IntegralDetailFragment,
) : (ArrayList<UploadFileListData>) -> Unit {

    override fun invoke(data: ArrayList<UploadFileListData>) {
        fragment.loadService.showSuccess()
        // Only the first entry is shown; an empty list leaves the file info unbound.
        fragment.dismissLoading()
        fragment.fileData = data.firstOrNull() ?: return
        fragment.bindFileInfo()
    }
}
