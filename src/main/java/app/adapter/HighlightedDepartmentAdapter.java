/*
 * Shows each DepartmentListData entry as a name and an icon, drawing the entry at selectedPosition
 * with a highlight color and its highlighted image. Callers set the public selectedPosition field.
 * It starts at -1, which matches no position, so nothing is highlighted until it changes. Row
 * views are reused through a holder in the view's tag, and the chosen image string is passed to
 * ImageLoader on every bind.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.DepartmentListData;

import java.util.ArrayList;
import java.util.List;

import app.media.ImageLoader;

public final class HighlightedDepartmentAdapter
        extends BaseAdapter {
    public final Context context;
    public final List<DepartmentListData> items;
    public final LayoutInflater inflater;
    /**
     * After changing this, call notifyDataSetChanged so visible rows are rebound with the new
     * highlight.
     */
    public int selectedPosition = -1;

    public HighlightedDepartmentAdapter(Context paramHostActivity,
                                        ArrayList paramArrayList) {
        this.context = paramHostActivity;
        this.items = paramArrayList;
        // The inflater is fetched once from the context and reused for every new row.
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.items.size();
    }

    public final Object getItem(int paramInt) {
        return Integer.valueOf(paramInt);
    }

    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView,
                              ViewGroup paramViewGroup) {
        HighlightedDepartmentTagHolder holder;
        if (paramView == null) {
            paramView = inflater.inflate(R.layout.tag_department, null);
            holder = new HighlightedDepartmentTagHolder();
            holder.text = (TextView) paramView.findViewById(R.id.tv_tag);
            holder.icon = (ImageView) paramView.findViewById(R.id.iv_icon);
            paramView.setTag(holder);
        } else {
            holder = (HighlightedDepartmentTagHolder) paramView.getTag();
        }

        holder.text.setText(items.get(paramInt).getName());

        String imgString;
        // With selectedPosition 2, row 2 gets color_3AA7FF and getHighlightedImg, while rows 0 and
        // 1 get color_666666 and getImg.
        if (selectedPosition == paramInt) {
            holder.text.setTextColor(context.getResources().getColor(
                    R.color.color_3AA7FF));
            imgString = items.get(selectedPosition).getHighlightedImg();

        } else {
            holder.text.setTextColor(context.getResources().getColor(
                    R.color.color_666666));
            imgString = items.get(paramInt).getImg();
        }
        // Text color and image are both set in each branch, so a recycled row that was highlighted
        // before loses the highlight.
        ImageLoader.INSTANCE.loadImage(context, imgString, holder.icon);
        return paramView;
    }

    public static final class HighlightedDepartmentTagHolder {
        public TextView text;
        public ImageView icon;
    }
}
