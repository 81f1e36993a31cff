/*
 * Handles taps on the collect button: if more than 500 ms have passed since the last tap and
 * MMKV's login flag is true, it asks the view model to collect the article; a logged-out user gets
 * a toast instead.
 */
package app.article.detail

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.detail.VideoDetailsFragment
import com.tencent.mmkv.MMKV
import app.throttle.StringUtil

// 收藏按钮点击：防抖 + 登录校验 + 收藏请求
class CollectClickListener(
    private val article: Article,
    private val fragment: VideoDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        if (now - StringUtil.lastTime > 500) {
            if (MMKV.defaultMMKV().decodeBool("login", false) == true) {
                // For table_name portal_post the request sends post_title; every other table sends
                // title.
                if (article.table_name == "portal_post") {
                    fragment.viewModel.getObjCollect(
                        fragment.requireArguments().getInt("id"),
                        fragment.requireArguments().getString("table_name").toString(),
                        article.post_title,
                        article.url
                    )
                } else {
                    fragment.viewModel.getObjCollect(
                        fragment.requireArguments().getInt("id"),
                        fragment.requireArguments().getString("table_name").toString(),
                        article.title,
                        article.url
                    )
                }
            } else {
                ToastUtils.showShort("请登录后操作")
            }
        }
        // Recorded on every tap, even ignored ones: taps at 0, 300 and 600 ms send only the first,
        // since each gap is 300 ms.
        StringUtil.lastTime = now
    }
}
