/*
 * Lists ExamTypeData names as tags from item_flow_department_tag, reusing row views through a
 * holder stored in the view's tag. It has no getmVals accessor, and getView sets only the text.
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

public final class ExamTypeFlowAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<ExamTypeData> items;

    /**
     * Elements of the raw list are cast to ExamTypeData only when getView reads them, so another
     * element type fails at that point.
     */
    public ExamTypeFlowAdapter(AppCompatActivity paramHostActivity,
                               ArrayList paramArrayList) {
        this.context = paramHostActivity;
        this.items = paramArrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position, not the ExamTypeData.
     */
    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        // After this block the holder comes from the tag, whether the view was just inflated or
        // recycled.
        Object localObject = this.context;
        if (paramView == null) {
            paramView = LayoutInflater.from((Context) localObject).inflate(
                    R.layout.item_flow_department_tag, null);
            localObject = new ExamTypeFlowTagHolder();
            ((ExamTypeFlowTagHolder) localObject).text = ((TextView) paramView
                    .findViewById(R.id.tv_tag));
            paramView.setTag(localObject);
        }

        ExamTypeFlowTagHolder holder = (ExamTypeFlowTagHolder) paramView
                .getTag();
        holder.text.setText(items.get(paramInt).getName());
        return paramView;
    }

    public static final class ExamTypeFlowTagHolder {
        public TextView text;
    }
}
