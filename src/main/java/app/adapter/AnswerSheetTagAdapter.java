/*
 * Draws each answer-sheet entry as a tag labelled with its question number and styled from two
 * integer flags on the entry. getView reuses row views through a holder kept in the view's tag.
 * The list passed in is held by reference and returned by getmVals.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.AnswerSheetData;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public final class AnswerSheetTagAdapter
        extends BaseAdapter {
    public final Context context;
    public final ArrayList<AnswerSheetData> items;

    /**
     * The raw list is cast to AnswerSheetData only when getView reads an element, so a wrong
     * element type fails there.
     */
    public AnswerSheetTagAdapter(AppCompatActivity paramHostActivity,
                                 ArrayList paramArrayList) {
        this.context = paramHostActivity;
        this.items = paramArrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position, not the list element.
     */
    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        // localObject holds the context for inflation and then the new holder. The holder is read
        // back from the tag below, so new and recycled views take one path.
        Object localObject = this.context;
        if (paramView == null) {
            paramView = LayoutInflater.from((Context) localObject).inflate(
                    R.layout.item_catalogue_tag, null);
            localObject = new AnswerSheetTagHolder();
            ((AnswerSheetTagHolder) localObject).text = ((TextView) paramView
                    .findViewById(R.id.tv_tag));
            paramView.setTag(localObject);
        }

        AnswerSheetTagHolder holder = (AnswerSheetTagHolder) paramView.getTag();
        holder.text.setText(String.valueOf(items.get(paramInt)
                .getQuestion_number()));
        // is_answer 1 with is_right 1 gives shape_edfff4_bg and color_33C560. is_answer 1 with
        // is_right 0 gives shape_ffefef_bg and color_F95A57. Any other is_answer gives shape_fa_bg
        // and color_333333. Every branch sets both background and color, so a recycled view keeps
        // no earlier style.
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
            holder.text.setBackground(context.getResources().getDrawable(
                    R.drawable.shape_fa_bg));
            holder.text.setTextColor(context.getResources().getColor(
                    R.color.color_333333));
        }
        return paramView;
    }

    public ArrayList<AnswerSheetData> getmVals() {
        return this.items;
    }

    public static final class AnswerSheetTagHolder {
        public TextView text;
    }
}
