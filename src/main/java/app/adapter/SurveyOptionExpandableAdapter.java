package app.adapter;

import android.app.Application;
import android.widget.RadioButton;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.Option;
import com.priridex.mednews.data.entity.OptionData;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Survey questions as groups with their options as children, each drawn with a radio button.
 */
public final class SurveyOptionExpandableAdapter
        extends c4.a_2 {
    public final List<Option> options;

    public SurveyOptionExpandableAdapter(Application paramApplication,
                                         List paramList) {
        super(paramApplication);
        this.options = paramList;
    }

    public final void A() {
    }

    public final void B() {
    }

    public final void E() {
    }

    public final void F(d4.a_2 holder, int position) {
        TextView questionType = (TextView) holder.a(R.id.ly_my_focus);
        TextView type = (TextView) holder.a(R.id.tv_type);
        // Question type 1 is labelled single-choice; every other value is labelled
        // multiple-choice.
        type.setText(options.get(position).getQuestion_type() == 1
                ? "（单选题）" : "（多选题）");

        String question = options.get(position)
                .getQuestion();
        // read to make sure the renderer's class is initialised before use
        Pattern topicPattern = xf.d.i;

        // Question text is rendered into the ly_my_focus view through this loader rather than set
        // as plain text.
        xf.e_2.a_2 markdownTextLoader = new xf.e_2.a_2(
                question);
        markdownTextLoader.a(questionType);
    }

    public final void D(d4.a_2 holder,
                        int groupPosition, int childPosition) {
        TextView optionTextView = (TextView) holder.a(R.id.tv_option_option);

        String option = ((OptionData) options.get(groupPosition).getOptionData()
                .get(childPosition)).getOption();
        // Options are numbered from 1, for example the first child reads 1：text.
        optionTextView.setText((childPosition + 1) + "：" + option);

        RadioButton cbOption = (RadioButton) holder.a(R.id.cb_option);
        // Only isSelect value 1 checks the button; the state is set on every bind so recycled rows
        // don't keep old checks.
        cbOption
                .setChecked(((OptionData) options.get(groupPosition).getOptionData()
                        .get(childPosition)).isSelect() == 1);
    }

    /**
     * Counts children from getOption() while D reads getOptionData(); both lists must have the
     * same length or D goes out of range.
     */
    public final int v(int position) {
        return options.get(position).getOption().size();
    }

    public final void w() {
    }

    public final int y() {
        return R.layout.item_survey_option;
    }

    public final int t() {
        return R.layout.item_survey_option_option;
    }

    public int getGroupCount() {
        return options.size();
    }

    public List<Option> getOptionList() {
        return options;
    }
}
