/*
 * Feedback screen: it inflates fragment_feedback, sets an immersive title bar and a hard-coded
 * title, and sends the typed text through commitFeedback. Before sending, it checks a "login" flag
 * in the default MMKV store and that the text is non-empty. Each failed check shows a short toast
 * instead. The result arrives on feedbackData and is handed to a CallbackDispatcher2.
 */
package com.priridex.mednews.ui.fragment.mine

import androidx.fragment.app.viewModels
import app.databinding.ObjectBinding
import app.listeners.CallbackDispatcher2
import app.mine.FeedbackNavClick
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import com.tencent.mmkv.MMKV
import kotlinx.android.synthetic.main.fragment_feedback.*
import com.gyf.immersionbar.ImmersionBar
import ui.base.BaseNetFragment

class FeedbackFragment : BaseNetFragment<MineViewModel, ObjectBinding>() {
    private val requestMineViewModel: RequestMineViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.fragment_feedback

    override fun observeData() {
        requestMineViewModel.feedbackData.observe(viewLifecycleOwner, CallbackDispatcher2(13, this))
    }

    override fun initView() {
        ImmersionBar.with(this).apply {
            titleBar(toolbar)
            statusBarDarkFont(true)
            init()
        }
        imgBack.setOnClickListener(FeedbackNavClick(this))
        // The title is set in code rather than in the layout.
        tvTitle.text = "意见反馈"
        btn_commit.setOnClickListener {
            onCommitClicked()
        }
    }
    fun onCommitClicked() {
        // decodeBool falls back to false when the key is absent, so a device that never stored
        // "login" counts as logged out and nothing is sent.
        if(!MMKV.defaultMMKV().decodeBool("login",false)){
            ToastUtils.showShort("请先登录")
        }else {
            val contact = et_feedback.text.toString()
            // isNotEmpty checks only the length, so text made only of spaces is sent as it is.
            if (contact.isNotEmpty()) {
                requestMineViewModel.commitFeedback(contact)
            } else {
                ToastUtils.showShort("请输入反馈内容")
            }
        }
    }
}
