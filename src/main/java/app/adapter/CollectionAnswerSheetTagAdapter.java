/*
 * Draws each collection answer-sheet entry as a tag labelled with its paper question index, styled
 * from answer, correctness and note flags. Row views are reused through a holder kept in the
 * view's tag. getmVals returns the same list the adapter reads.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.CollectionAnswerSheetData;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public final class CollectionAnswerSheetTagAdapter
        extends BaseAdapter {
    public final Context context;
    public final ArrayList<CollectionAnswerSheetData> items;

    /**
     * Elements of the raw list are cast to CollectionAnswerSheetData only when getView reads them,
     * so another type fails there.
     */
    public CollectionAnswerSheetTagAdapter(AppCompatActivity paramHostActivity,
                                           ArrayList paramArrayList) {
        this.context = paramHostActivity;
        this.items = paramArrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position rather than the entry.
     */
    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        // localObject serves first as the context for inflation and then as the new holder. The
        // holder is fetched back from the tag for both new and recycled views.
        Object localObject = this.context;
        if (paramView == null) {
            paramView = LayoutInflater.from((Context) localObject).inflate(
                    R.layout.item_catalogue_tag, null);
            localObject = new CollectionAnswerSheetTagHolder();
            ((CollectionAnswerSheetTagHolder) localObject).text = ((TextView) paramView
                    .findViewById(R.id.tv_tag));
            paramView.setTag(localObject);
        }

        CollectionAnswerSheetTagHolder holder = (CollectionAnswerSheetTagHolder) paramView
                .getTag();
        holder.text.setText(String.valueOf(items.get(paramInt)
                .getPaper_question_index()));
        // When is_answer is 1, is_right 1 picks shape_edfff4_bg with color_33C560, and any other
        // value picks shape_ffefef_bg with color_F95A57.
        if (items.get(paramInt).is_answer() == 1) {
            if (items.get(paramInt).is_right() == 1) {
                holder.text.setBackground(context.getResources().getDrawable(
                        R.drawable.shape_edfff4_bg));
                holder.text.setTextColor(context.getResources().getColor(
                        R.color.color_33C560));
            } else {
                holder.text.setBackground(context.getResources().getDrawable(
                        R.drawable.shape_ffefef_bg));
                holder.text.setTextColor(context.getResources().getColor(
                        R.color.color_F95A57));
            }
        } else {
            // An unanswered entry with note_type 1 takes the same style as a wrong answer,
            // shape_ffefef_bg with color_F95A57. For example, is_answer 0 with note_type 1 looks
            // like is_answer 1 with is_right 0. Other unanswered entries get shape_fa_bg with
            // color_333333.
            if (items.get(paramInt).getNote_type() == 1) {
                holder.text.setBackground(context.getResources().getDrawable(
                        R.drawable.shape_ffefef_bg));
                holder.text.setTextColor(context.getResources().getColor(
                        R.color.color_F95A57));
            } else {
                holder.text.setBackground(context.getResources().getDrawable(
                        R.drawable.shape_fa_bg));
                holder.text.setTextColor(context.getResources().getColor(
                        R.color.color_333333));
            }
        }
        return paramView;
    }

    /**
     * Hands back the live list; callers that change it need notifyDataSetChanged for the tags to
     * redraw.
     */
    public ArrayList<CollectionAnswerSheetData> getmVals() {
        return this.items;
    }

    public static final class CollectionAnswerSheetTagHolder {
        public TextView text;
    }
}
