package com.priridex.mednews.ui.fragment.mine

import android.widget.TextView
import app.databinding.VersionBinding
import app.mine.WeNavClick
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.state.MineViewModel
import ui.base.BaseNetFragment

/**
 * "了解我们" (about us): the app and its version.
 */
class WeFragment : BaseNetFragment<MineViewModel, VersionBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_we

    override fun initView() {
        ImmersionBar.with(this).titleBar(getCachedView(R.id.rl_bar)).statusBarDarkFont(true).init()
        getCachedView(R.id.iv_back)?.setOnClickListener(WeNavClick(this))
        (getCachedView(R.id.tv_version) as TextView).text = "V" + AppUtils.getAppVersionName()
    }
}
