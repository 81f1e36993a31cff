/*
 * Handles taps on the collect button. After a 500 ms throttle and a login check against the
 * default MMKV store, it asks the fragment's view model to toggle the collection. The request
 * carries the id and table_name from the fragment arguments, plus a title and url taken from the
 * article.
 */
package app.article.detail

import android.view.View
import app.throttle.StringUtil.lastTime
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.ui.fragment.detail.ArticleDetailsFragment
import com.tencent.mmkv.MMKV

class ArticleCollectClickListener(val article: Article, val fragment: ArticleDetailsFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        val currentTime = System.currentTimeMillis()
        // lastTime is shared state from StringUtil, so a tap within 500 ms of the previous one
        // does nothing.
        if (currentTime - lastTime > 500) {
            with(article) {
                if (MMKV.defaultMMKV().decodeBool("login", false)) {
                    // 根据文章类型选择收藏时使用的标题
                    if (table_name == "portal_post") {
                        ArticleDetailsFragment.articleDetailsViewModelOf(fragment).getObjCollect(
                            fragment.requireArguments().getInt("id"),
                            "${fragment.requireArguments().getString("table_name")}",
                            post_title,
                            url
                        )
                    } else {
                        ArticleDetailsFragment.articleDetailsViewModelOf(fragment).getObjCollect(
                            fragment.requireArguments().getInt("id"),
                            "${fragment.requireArguments().getString("table_name")}",
                            title,
                            url
                        )
                    }
                } else {
                    ToastUtils.showShort("请登录后操作")
                }
            }
        }
        // This runs even for ignored taps, so tapping faster than every 500 ms keeps pushing the
        // window forward.
        lastTime = currentTime
    }
}
