/*
 * Handles taps on a notice child. With the MMKV login flag set, it navigates to the notice detail
 * with the tapped article's id under "msg_id"; otherwise it only shows a short toast.
 */
package app.callback

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.tencent.mmkv.MMKV
import android.os.Bundle
import app.navigation.NavHelper
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

class NoticeChildClickListener(val t: NewsFragment) : GroupedRecyclerViewAdapter.OnChildClickListener {

    override fun onChildClick(adapter: GroupedRecyclerViewAdapter?, holder: BaseViewHolder?, groupPosition: Int, childPosition: Int) {
        if (MMKV.defaultMMKV().decodeBool("login", false)) {
            val controller = NavHelper.findNavController2(t)
            val bundle = Bundle()
            // groupPosition and childPosition index the same groupDataLists the adapter was built
            // from; childData is set by fillGroups.
            val childData = t.groupDataLists[groupPosition].childData
            bundle.putInt("msg_id", childData!![childPosition].id)
            NavHelper.navigate(controller, R.id.action_to_NoticeFragment, bundle, 4)
        } else {
            ToastUtils.showShort("请登录后查看")
        }
    }
}
