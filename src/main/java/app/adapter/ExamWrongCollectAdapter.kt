/*
 * Lists collected exam papers. Each row shows the paper name, the shared examTypeName title, a
 * question count and a swipe-reveal slide menu. Callers register the two listener interfaces
 * through the setters. onBindViewHolder lets super bind the row through convert, then attaches
 * click handlers that forward to those listeners. Both handlers share the global
 * StringUtil.lastTime with the other throttled listeners, so a click anywhere within 500 ms of
 * another is dropped.
 */
package app.adapter

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.CollectionPaperListData
import app.throttle.StringUtil

class ExamWrongCollectAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_exam_wrong_collect_pager, null) {
    private var slideMenuClickListener: SlideMenuClickListener? = null
    private var collectItemClickListener: CollectItemClickListener? = null
    /**
     * When this is 1, convert locks dragging so the slide menu cannot be revealed, and any other
     * value leaves it draggable. It is read at bind time, so a change only affects rows bound
     * afterwards.
     */
    public var noteType = 0
    /**
     * Shown as the title of every row.
     */
    public var examTypeName = "a"

    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as CollectionPaperListData
        holder.setText(R.id.tv_paper_name, data.paper_name)
        holder.setTextColorRes(R.id.tv_questions_number, R.color.color_FF5D5C)
        holder.setText(R.id.tv_title, examTypeName)
        // Example: a topic_num of 12 shows "12题" in the red color set above.
        holder.setText(R.id.tv_questions_number, "${data.topic_num}题")
        val slideView = holder.getView<SwipeRevealLayout>(R.id.SwipeRevealLayout)
        if (noteType == 1) {
            slideView.setLockDrag(true)
        } else {
            slideView.setLockDrag(false)
        }
    }

    public fun setOnSlideMenuClckListener(mListener: SlideMenuClickListener?) {
        this.slideMenuClickListener = mListener
    }

    public interface SlideMenuClickListener {
        fun onSlideMenuClick(paperId: Int, position: Int)
    }

    public fun setOnCollectItemClickListener(mListener: CollectItemClickListener?) {
        this.collectItemClickListener = mListener
    }

    public interface CollectItemClickListener {
        fun onCollectItemClick(position: Int)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.getView<View>(R.id.slide_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                // ignore repeated clicks within 500 ms
                if (currentTime - StringUtil.lastTime > 500L) {
                    if (slideMenuClickListener != null) {
                        slideMenuClickListener!!.onSlideMenuClick(
                            (data[position] as CollectionPaperListData).paper_id,
                            position
                        )
                    }
                }
                StringUtil.lastTime = currentTime
            }
        })
        holder.getView<View>(R.id.rl_item).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - StringUtil.lastTime > 500L) {
                    if (collectItemClickListener != null) {
                        collectItemClickListener!!.onCollectItemClick(position)
                    }
                }
                StringUtil.lastTime = currentTime
            }
        })
    }
}
