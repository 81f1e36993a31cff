/*
 * Binds UploadFileListData rows with title, upload time and a StatusTextview status chosen from
 * two flags.
 */
package app.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.weight.StatusTextview

class UploadFileAdapter : BaseQuickAdapter<UploadFileListData, BaseViewHolder>(R.layout.item_mineupload) {

    override fun convert(holder: BaseViewHolder, uploadfileBean: UploadFileListData) {

        holder.setText(R.id.tv_title, uploadfileBean.title)
        holder.setText(R.id.tv_time, uploadfileBean.upload_time_str)
        val tv_uploade_status = holder.getView<StatusTextview>(R.id.tv_upload_status)
        // check_status 1 picks status 1 whatever result_status is; otherwise result_status 1 picks
        // 2 and any other value 3, so check 0 with result 1 gives 2, and check 0 with result 0
        // gives 3.
        if (uploadfileBean.check_status == 1) {
            tv_uploade_status.setStatus(1)
        } else {
            if (uploadfileBean.result_status == 1) {
                tv_uploade_status.setStatus(2)
            } else {
                tv_uploade_status.setStatus(3)
            }
        }
    }
}
