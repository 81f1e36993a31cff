/*
 * Shows survey questions as grouped RecyclerView rows. Each Option is a header with a
 * question-type label and the question as rich text, followed by one child per OptionData with a
 * numbered label and a radio button. Child rows take their checked state from the data on each
 * bind. getOptionList returns the same list the adapter reads.
 */
package app.adapter;

import android.app.Application;
import android.widget.RadioButton;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.Option;
import com.priridex.mednews.data.entity.OptionData;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public final class SurveyOptionExpandableAdapter
        extends GroupedRecyclerViewAdapter {
    public final List<Option> options;

    public SurveyOptionExpandableAdapter(Application paramApplication,
                                         List paramList) {
        super(paramApplication);
        this.options = paramList;
    }

    public final boolean hasHeader(int groupPosition) {
        return true;
    }

    public final boolean hasFooter(int groupPosition) {
        return false;
    }

    public final int getFooterLayout(int viewType) {
        return 0;
    }

    public final void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        TextView questionType = (TextView) holder.get(R.id.ly_my_focus);
        TextView type = (TextView) holder.get(R.id.tv_type);
        // question_type 1 selects the first label; any other value, including 0, selects the
        // second.
        type.setText(options.get(position).getQuestion_type() == 1
                ? "（单选题）" : "（多选题）");

        String question = options.get(position)
                .getQuestion();
        // Question text is rendered into the ly_my_focus view as rich text rather than set as
        // plain text.
        RichText.from(question).into(questionType);
    }

    public final void onBindChildViewHolder(BaseViewHolder holder,
                        int groupPosition, int childPosition) {
        TextView optionTextView = (TextView) holder.get(R.id.tv_option_option);

        // The option is found by group and child position in getOptionData and cast to OptionData,
        // since that list is raw.
        String option = ((OptionData) options.get(groupPosition).getOptionData()
                .get(childPosition)).getOption();
        // Numbering starts at one and uses a full-width colon: child 0 with option "A" reads
        // "1：A".
        optionTextView.setText((childPosition + 1) + "：" + option);

        RadioButton cbOption = (RadioButton) holder.get(R.id.cb_option);
        // isSelect 1 checks the button and any other value clears it. Setting it on every bind
        // keeps recycled rows from showing an earlier row's choice.
        cbOption
                .setChecked(((OptionData) options.get(groupPosition).getOptionData()
                        .get(childPosition)).isSelect() == 1);
    }

    /**
     * Counts children from getOption() while onBindChildViewHolder reads getOptionData(); both
     * lists must have the same length or it goes out of range.
     */
    public final int getChildrenCount(int position) {
        return options.get(position).getOption().size();
    }

    public final void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    public final int getHeaderLayout(int viewType) {
        return R.layout.item_survey_option;
    }

    public final int getChildLayout(int viewType) {
        return R.layout.item_survey_option_option;
    }

    public int getGroupCount() {
        return options.size();
    }

    /**
     * Returns the live list, so a caller sees the same OptionData objects the rows were bound
     * from.
     */
    public List<Option> getOptionList() {
        return options;
    }
}
