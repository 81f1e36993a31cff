/*
 * Fills the survey detail screen from loaded survey data. It first marks the load as successful.
 * It then turns each question's option strings into option records, builds a new expandable
 * adapter over the questions, and attaches it along with a click listener that holds the same
 * data. Last, it sets the join button, content, title, company, time and cover.
 */
package app.home

import app.adapter.SurveyOptionExpandableAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.OptionData
import com.priridex.mednews.data.entity.SurveyDetailData
import com.priridex.mednews.ui.fragment.home.OnlineSurveyDetailFragment
import app.context.AppContextHolder
import com.zzhoujay.richtext.RichText
import app.media.ImageLoader

internal class OnlineSurveyDetailLoader(private val fragment: OnlineSurveyDetailFragment) : (SurveyDetailData) -> Unit {

    override fun invoke(data: SurveyDetailData) {
        fragment.loadsir.showSuccess()
        for (option in data.option) {
            // A fresh list per question replaces any earlier optionData, and each record is built
            // with 0 as its second value.
            val list = ArrayList<OptionData>()
            for (s in option.option) {
                list.add(OptionData(s, 0))
            }
            option.optionData = list
        }
        fragment.mOnlineSurveyDetailOptionAdapter = SurveyOptionExpandableAdapter(AppContextHolder.appContext, data.option)
        fragment.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = fragment.mOnlineSurveyDetailOptionAdapter
        // The listener gets the same data object and writes its selections into these optionData
        // lists.
        fragment.mOnlineSurveyDetailOptionAdapter.setOnChildClickListener(OnlineSurveyOptionClickListener(data))
        // The join button is enabled only while is_join is 0, and its label follows the same
        // check.
        fragment.requireView().findViewById<Button>(R.id.bt_join).isEnabled = data.is_join == 0
        fragment.requireView().findViewById<Button>(R.id.bt_join).text = if (data.is_join == 0) "提交调研" else "已参与"
        RichText.from(data.content).into(fragment.requireView().findViewById<TextView>(R.id.tv_content))
        fragment.requireView().findViewById<TextView>(R.id.tv_title).text = data.title
        fragment.requireView().findViewById<TextView>(R.id.tv_company).text = data.company
        fragment.requireView().findViewById<TextView>(R.id.tv_time).text = ImageLoader.formatTime(data.publish_time)
        ImageLoader.loadImage(AppContextHolder.appContext, data.cover, fragment.requireView().findViewById<ImageView>(R.id.iv_conver))
    }
}
