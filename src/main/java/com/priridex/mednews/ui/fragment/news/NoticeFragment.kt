/*
 * Shows the detail of one notice. initView styles the status bar, wires the back button and asks
 * RequestNewsViewModel for the notice whose id comes in the "msg_id" argument. observeData passes
 * each state posted to noticeDetailData through parseState, with NoticeDetailBinder and
 * SingletonConsumer.
 */
package com.priridex.mednews.ui.fragment.news

import androidx.fragment.app.viewModels
import ui.base.BaseNetFragment
import app.ui.BackClickListener
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestNewsViewModel
import com.priridex.mednews.viewmodel.state.WebViewModel
import app.databinding.ObjectBinding
import kotlinx.android.synthetic.main.fragment_noticedetail.*
import androidx.lifecycle.Observer
import app.callback.NoticeDetailBinder
import app.callback.SingletonConsumer
import ext.parseState
import com.gyf.immersionbar.ImmersionBar

/**
 * 消息详情
 */
class NoticeFragment : BaseNetFragment<WebViewModel, ObjectBinding>() {

    private val requestNewsViewModel: RequestNewsViewModel by viewModels()

    override fun observeData() {
        requestNewsViewModel.noticeDetailData.observe(viewLifecycleOwner, Observer { parseState(it, NoticeDetailBinder(this), SingletonConsumer) })
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(toolbar)
            statusBarDarkFont(true)
            init()
        }

        imgBack.setOnClickListener(BackClickListener(this))

        // requireArguments throws if the fragment was created without a bundle. getInt returns 0
        // when the bundle has no "msg_id", so the request then goes out with id 0.
        val msgId = requireArguments().getInt("msg_id")

        requestNewsViewModel.getNoticeDetail(msgId)

    }

    override fun getLayoutId(): Int = R.layout.fragment_noticedetail

    companion object {
        const val zeroValue = 0x0000000
    }
}
