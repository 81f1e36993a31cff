/*
 * After a successful publish, empties the fragment's file type list, gives the empty list to its
 * adapter, clears the group title field and shows a toast, ignoring the received data.
 */
package app.mine

import com.blankj.utilcode.util.ToastUtils
import com.hjq.shape.view.ShapeEditText
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.mine.UploadFileFragment
import java.util.ArrayList

class UploadFileSuccessCallback(val fragment: UploadFileFragment): (ArrayList<*>) -> Unit {

    override fun invoke(data: ArrayList<*>) {
        fragment.run {
            this.fileTypes.clear()
            getFileTypeAdapterOf().setList(fileTypes)
            (getCachedView(R.id.et_add_group_title) as ShapeEditText).setText("")
            ToastUtils.showShort("发布成功")
        }
    }

}
