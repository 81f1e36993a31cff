package app.home

import android.widget.RadioButton
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.SurveyDetailData
import grouped.GroupedAdapter
import holder.GroupedViewHolder

/**
 * Edits the select flags inside the survey data directly, and only while the survey has not been
 * joined.
 */
internal class OnlineSurveyOptionClickListener(private val surveyData: SurveyDetailData) : GroupedAdapter.OnChildClickListener {
    override fun onOptionChildClick(adapter: GroupedAdapter, holder: GroupedViewHolder, groupPosition: Int, childPosition: Int) {
        if (surveyData.is_join() == 0) {
            val button = holder.getView(R.id.cb_option) as RadioButton
            // Question type 1 is single choice: the clicked child gets 1 and every other child of
            // the same group gets 0.
            if (surveyData.option[groupPosition].question_type == 1) {
                // The outer loop only repeats the same writes to the clicked group once per
                // question, so the result is the same as a single pass.
                for (option in surveyData.option) {
                    for (i in option.optionData.indices) {
                        if (i == childPosition) {
                            surveyData.option[groupPosition].optionData[i].select = 1
                        } else if (i < surveyData.option[groupPosition].optionData.size) {
                            surveyData.option[groupPosition].optionData[i].select = 0
                        }
                    }
                }
            } else {
                // Other types toggle the option, taking the new value as the opposite of the
                // button's current checked state.
                surveyData.option[groupPosition].optionData[childPosition].select = if (button.isChecked) 0 else 1
            }
            // refresh the child rows of the clicked group
            if (groupPosition >= 0) {
                val structures = adapter.structures
                if (groupPosition < structures.size) {
                    val structure = structures[groupPosition]
                    val position = if (structure.childrenCount > 0) {
                        // The first child row comes after all earlier groups' items, plus one row
                        // when this group has a header.
                        adapter.countItemsBefore(groupPosition) + (if (structure.hasHeader) 1 else 0)
                    } else {
                        -1
                    }
                    if (position >= 0) {
                        adapter.notifyItemRangeChanged(position, structures[groupPosition].childrenCount)
                    }
                }
            }
        } else {
            ToastUtils.a("已参与调研")
        }
    }
}
