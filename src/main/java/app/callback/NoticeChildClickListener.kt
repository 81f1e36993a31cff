package app.callback

import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.tencent.mmkv.MMKV
import android.os.Bundle
import app.navigation.NavHelper

class NoticeChildClickListener(val t: NewsFragment) : c4.a_2.c_2 {

    /**
     * Positions index into groupDataLists, which must match the adapter's data.
     */
    override fun a(adapter: c4.a_2?, holder: d4.a_2?, groupPosition: Int, childPosition: Int) {
        if (MMKV.f().a("login", false)) {
            val controller = NavHelper.findNavController2l(t)
            val bundle = Bundle()
            val childData = t.groupDataLists[groupPosition].childData
            bundle.putInt("msg_id", childData!![childPosition].id)
            NavHelper.navigate(controller, R.id.action_to_NoticeFragment, bundle, 4)
        } else {
            ToastUtils.a("请登录后查看")
        }
    }
}
