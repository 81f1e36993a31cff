/*
 * Draws one numbered tag per HandinData entry, styled by whether the entry's getA value is empty.
 * The label comes from the position, not from the entry. Row views are reused through a holder
 * stored in the view's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.priridex.mednews.data.entity.HandinData;

import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

public final class HandinTagAdapter
        extends BaseAdapter {
    public final Context context;
    public final ArrayList<HandinData> items;

    /**
     * Elements of the raw list are cast to HandinData only when getView reads them.
     */
    public HandinTagAdapter(AppCompatActivity paramHostActivity,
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
        // localObject is the context and then the new holder. Reading the holder back from the tag
        // serves new and recycled views alike.
        Object localObject = this.context;
        if (paramView == null) {
            paramView = LayoutInflater.from((Context) localObject).inflate(
                    R.layout.item_catalogue_tag, null);
            localObject = new HandinTagHolder();
            ((HandinTagHolder) localObject).text = ((TextView) paramView
                    .findViewById(R.id.tv_tag));
            paramView.setTag(localObject);
        }

        HandinTagHolder holder = (HandinTagHolder) paramView.getTag();
        // Labels count from one: position 0 shows "1" and position 4 shows "5".
        holder.text.setText(String.valueOf(paramInt + 1));

        // An empty getA gives shape_fa_bg with color_333333, and a non-empty one gives
        // shape_edfff4_bg with color_33C560. A null getA throws here. Both branches set background
        // and color, so recycled views carry no old style.
        if (items.get(paramInt).getA().isEmpty()) {
            holder.text.setBackground(context.getResources().getDrawable(
                    R.drawable.shape_fa_bg));
            holder.text.setTextColor(context.getResources().getColor(
                    R.color.color_333333));
        } else {
            holder.text.setBackground(context.getResources().getDrawable(
                    R.drawable.shape_edfff4_bg));
            holder.text.setTextColor(context.getResources().getColor(
                    R.color.color_33C560));
        }
        return paramView;
    }

    public static final class HandinTagHolder {
        public TextView text;
    }
}
