/*
 * Handles taps on a survey option row: it updates the select flags in the survey data, then
 * refreshes the clicked question's rows. Once is_join is nonzero, taps only show a toast. A
 * question of type 1 keeps a single choice, while other types toggle the tapped option against the
 * radio button's current checked state.
 */
package app.home

import android.widget.RadioButton
import com.blankj.utilcode.util.ToastUtils
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.SurveyDetailData
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.holder.BaseViewHolder

internal class OnlineSurveyOptionClickListener(private val surveyData: SurveyDetailData) : GroupedRecyclerViewAdapter.OnChildClickListener {
    override fun onChildClick(adapter: GroupedRecyclerViewAdapter, holder: BaseViewHolder, groupPosition: Int, childPosition: Int) {
        if (surveyData.is_join == 0) {
            val button = holder.get<RadioButton>(R.id.cb_option)
            if (surveyData.option[groupPosition].question_type == 1) {
                for (option in surveyData.option) {
                    for (i in option.optionData.indices) {
                        // Every pass of the outer loop writes only into the clicked group's list.
                        // For example, tapping child 1 of a three-option group leaves 0, 1, 0, and
                        // indices of longer questions that pass 2 fail the size check.
                        if (i == childPosition) {
                            surveyData.option[groupPosition].optionData[i].isSelect = 1
                        } else if (i < surveyData.option[groupPosition].optionData.size) {
                            surveyData.option[groupPosition].optionData[i].isSelect = 0
                        }
                    }
                }
            } else {
                // isChecked is read before the refresh, so a checked option becomes 0 and an
                // unchecked one becomes 1.
                surveyData.option[groupPosition].optionData[childPosition].isSelect = if (button.isChecked) 0 else 1
            }
            // refresh the child rows of the clicked group
            adapter.notifyChildrenChanged(groupPosition)
        } else {
            ToastUtils.showShort("已参与调研")
        }
    }
}
