package com.priridex.mednews.ui.fragment.news

import androidx.fragment.app.viewModels
import ui.base.BaseNetFragment
import clicks.BackClickListener
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestNewsViewModel
import com.priridex.mednews.viewmodel.state.WebViewModel
import app.databinding.ObjectBinding
import kotlinx.android.synthetic.main.fragment_noticedetail.*
import app.browse.ResultObserver
import statusbar.StatusBarHelper

/**
 * 消息详情
 */
class NoticeFragment : BaseNetFragment<WebViewModel, ObjectBinding>() {

    private val requestNewsViewModel: RequestNewsViewModel by viewModels()

    override fun observeData() {
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and re-added when it is recreated.
        requestNewsViewModel.noticeDetailData.observe(viewLifecycleOwner, ResultObserver(this, 14))
    }

    override fun initView() {
        StatusBarHelper.create(this).apply {
            setTopView(toolbar)
            setDarkFont(true)
            init()
        }

        imgBack.setOnClickListener(BackClickListener(this))

        // getInt returns 0 when "msg_id" is absent, so a missing argument requests detail for id
        // 0; requireArguments throws if no bundle was set.
        val msgId = requireArguments().getInt("msg_id")

        requestNewsViewModel.getNoticeDetail(msgId)

    }

    override fun layoutId(): Int = R.layout.fragment_noticedetail

    companion object {
        const val zeroValue = 0x0000000
    }
}
