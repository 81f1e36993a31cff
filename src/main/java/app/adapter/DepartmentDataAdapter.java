/*
 * Shows the name of each DepartmentData entry in a tag inflated from item_flow_department_tag,
 * reusing row views through a holder stored in the view's tag. getmVals returns the list the
 * adapter reads, so edits made through it show after notifyDataSetChanged.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.DepartmentData;

import java.util.List;

public final class DepartmentDataAdapter
        extends BaseAdapter {
    public final Context context;
    public final List<DepartmentData> items;

    /**
     * The raw list's elements are cast to DepartmentData only when getView reads them.
     */
    public DepartmentDataAdapter(Context paramHostActivity,
                                 List paramArrayList) {
        this.context = paramHostActivity;
        this.items = paramArrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the boxed position, not the entry.
     */
    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        // The holder is always read from the tag after the null check, so a freshly inflated view
        // and a recycled one are bound the same way.
        Object localObject = this.context;
        if (paramView == null) {
            paramView = LayoutInflater.from((Context) localObject).inflate(
                    R.layout.item_flow_department_tag, null);
            localObject = new DepartmentDataTagHolder();
            ((DepartmentDataTagHolder) localObject).text = ((TextView) paramView
                    .findViewById(R.id.tv_tag));
            paramView.setTag(localObject);
        }

        DepartmentDataTagHolder holder = (DepartmentDataTagHolder) paramView
                .getTag();
        holder.text.setText(items.get(paramInt).getName());

        // Sets VISIBLE on each bind regardless of the view's earlier state.
        holder.text.setVisibility(View.VISIBLE);
        return paramView;
    }

    public List<DepartmentData> getmVals() {
        return this.items;
    }

    public static final class DepartmentDataTagHolder {
        public TextView text;
    }
}
