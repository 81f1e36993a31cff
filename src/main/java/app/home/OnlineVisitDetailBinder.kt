/*
 * Fills the visit detail screen from loaded data: title, company, formatted time, rich-text
 * content and cover image. The join button is enabled and labelled according to whether is_join is
 * 0. The method then appends each option string, as a record with 0 as its second value, to the
 * fragment's own option list and hands that list to the option adapter.
 */
package app.home

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.OptionData
import com.priridex.mednews.data.entity.VisitDetailData
import com.priridex.mednews.ui.fragment.home.OnlineVisitDetailFragment
import app.context.AppContextHolder
import com.zzhoujay.richtext.RichText
import app.media.ImageLoader

internal class OnlineVisitDetailBinder(private val fragment: OnlineVisitDetailFragment) : (VisitDetailData) -> Unit {

    override fun invoke(data: VisitDetailData) {
        fragment.requireView().findViewById<TextView>(R.id.tv_title).setText(data.title)
        fragment.requireView().findViewById<TextView>(R.id.tv_company).setText(data.company)
        fragment.requireView().findViewById<TextView>(R.id.tv_time).setText(ImageLoader.formatTime(data.publish_time))
        RichText.from(data.content).into(fragment.requireView().findViewById<TextView>(R.id.tv_content))
        fragment.requireView().findViewById<Button>(R.id.bt_join).isEnabled = data.is_join == 0
        fragment.requireView().findViewById<Button>(R.id.bt_join).text = if (data.is_join == 0) "参与反馈" else "已参与"
        ImageLoader.loadImage(AppContextHolder.appContext, data.cover, fragment.requireView().findViewById<ImageView>(R.id.iv_conver))
        // Options are appended to the fragment's existing list, which is not cleared here.
        val optionList = fragment.optionDataList
        data.option.forEach {
            optionList.add(OptionData(it, 0))
        }
        OnlineVisitDetailFragment.getOptionAdapter(fragment).setList(optionList)
    }
}
