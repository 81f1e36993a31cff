/*
 * Shows videos grouped by time. Each BrowseData row sets its time label and fills a nested
 * vertical RecyclerView with a VideoAdapter over that group's articles. A fresh layout manager and
 * adapter are set on every bind, so a recycled row never keeps the previous group's list.
 */
package app.ui.home

import androidx.annotation.IdRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Article
import com.priridex.mednews.data.entity.BrowseData

import app.context.AppContextHolder

/**
 * 按时间分组展示视频列表的适配器
 */
class VideoBrowseAdapter : BaseQuickAdapter<BrowseData, BaseViewHolder>(R.layout.item_browse) {

    override fun convert(helper: BaseViewHolder,item: BrowseData) {
        // The cast throws ClassCastException unless item.data is a MutableList of Article at
        // runtime.
        helper.setText(R.id.tv_time, item.time)
            .setBrowseArticleAdapter(R.id.mRvBrowse, item.data as MutableList<Article>)

    }

    private fun BaseViewHolder.setBrowseArticleAdapter(@IdRes id: Int, data: MutableList<Article>) =
        this.getView<RecyclerView>(id)
            .run {
                //使用适配器生成子项
                layoutManager = LinearLayoutManager(AppContextHolder.appContext).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
                adapter = VideoAdapter(data)
            }
}
