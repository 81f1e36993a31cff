/*
 * Shows each Department's name as a tag from item_flow_department_tag, reusing row views via a
 * holder kept in the view's tag. The constructor's typed list is stored by reference and getmVals
 * returns it, so the caller and the adapter share one list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.Department;

import java.util.List;

public final class DepartmentFlowAdapter extends BaseAdapter {
    public final Context context;
    public final List<Department> items;

    public DepartmentFlowAdapter(Context paramHostActivity,
                                 List<Department> paramArrayList) {
        this.context = paramHostActivity;
        this.items = paramArrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * Gives back the boxed position instead of the Department.
     */
    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        // localObject is the context until a view must be inflated, then the new holder. The tag
        // lookup below serves both new and recycled views.
        Object localObject = this.context;
        if (paramView == null) {
            paramView = LayoutInflater.from((Context) localObject).inflate(
                    R.layout.item_flow_department_tag, null);
            localObject = new DepartmentFlowTagHolder();
            ((DepartmentFlowTagHolder) localObject).text = ((TextView) paramView
                    .findViewById(R.id.tv_tag));
            paramView.setTag(localObject);
        }

        DepartmentFlowTagHolder holder = (DepartmentFlowTagHolder) paramView
                .getTag();
        holder.text.setText(items.get(paramInt).getName());

        // VISIBLE is set on each bind, whatever state the recycled view was in.
        holder.text.setVisibility(View.VISIBLE);
        return paramView;
    }

    public List<Department> getmVals() {
        return this.items;
    }

    public static final class DepartmentFlowTagHolder {
        public TextView text;
    }
}
