/*
 * Shows each ExamTypeData name as a tag from item_flow_department_tag, with row views reused
 * through a holder in the view's tag. getmVals returns the same list the adapter reads, so callers
 * share it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.ExamTypeData;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public final class ExamTypeTagAdapter
        extends BaseAdapter {
    public final Context context;
    public final ArrayList<ExamTypeData> items;

    /**
     * The raw list is cast to ExamTypeData element by element in getView.
     */
    public ExamTypeTagAdapter(AppCompatActivity paramHostActivity,
                              ArrayList paramArrayList) {
        this.context = paramHostActivity;
        this.items = paramArrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position, not the element.
     */
    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        // localObject holds the context and then the new holder. The holder is read from the tag
        // afterwards for both new and recycled views.
        Object localObject = this.context;
        if (paramView == null) {
            paramView = LayoutInflater.from((Context) localObject).inflate(
                    R.layout.item_flow_department_tag, null);
            localObject = new ExamTypeTagHolder();
            ((ExamTypeTagHolder) localObject).text = ((TextView) paramView
                    .findViewById(R.id.tv_tag));
            paramView.setTag(localObject);
        }

        ExamTypeTagHolder holder = (ExamTypeTagHolder) paramView.getTag();
        holder.text.setText(items.get(paramInt).getName());

        // Visibility is set to VISIBLE on every bind, whatever the recycled view held before.
        holder.text.setVisibility(View.VISIBLE);
        return paramView;
    }

    public ArrayList<ExamTypeData> getmVals() {
        return this.items;
    }

    public static final class ExamTypeTagHolder {
        public TextView text;
    }
}
