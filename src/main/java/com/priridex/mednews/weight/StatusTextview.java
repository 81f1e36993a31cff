/*
 * Compound view that inflates view_status into itself and shows a status as a label, a colored dot
 * and a tinted background. setStatus maps codes 1, 2 and 3 to a label and a set of colors. Any
 * other code changes neither the label nor the colors, though the view is still invalidated.
 */
package com.priridex.mednews.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priridex.mednews.R;

public class StatusTextview extends RelativeLayout {
    public final View statusPointView;
    public final TextView statusTextView;
    public final RelativeLayout itemView;

    public StatusTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The three ids looked up next must exist in view_status; otherwise the fields are null
        // and setStatus throws.
        LayoutInflater.from(getContext()).inflate(R.layout.view_status, this);
        statusPointView = findViewById(R.id.iv_status_point);
        statusTextView = findViewById(R.id.tv_status);
        itemView = findViewById(R.id.rl_itemview);
    }

    public void setStatus(int article_status) {
        // Both casts require the dot and the item backgrounds to be GradientDrawable shapes; any
        // other background type throws ClassCastException here.
        GradientDrawable statusPointsDrawable = (GradientDrawable) statusPointView.getBackground();
        GradientDrawable DrawableView = (GradientDrawable) itemView.getBackground();
        switch (article_status) {
            case 1:
                statusTextView.setText("待审核");
                // Only status 1 reads its text and dot color from a resource; the other cases
                // parse literal color strings.
                statusTextView.setTextColor(statusTextView.getResources().getColor(R.color.color_4BA4FD));
                statusPointsDrawable.setColor(statusPointView.getResources().getColor(R.color.color_4BA4FD));
                DrawableView.setColor(Color.parseColor("#EAF4FF"));
                break;
            case 2:
                statusTextView.setText("审核通过");
                statusPointsDrawable.setColor(Color.parseColor("#37D293"));
                statusTextView.setTextColor(Color.parseColor("#37D293"));
                DrawableView.setColor(Color.parseColor("#E9FFF6"));
                break;
            case 3:
                statusTextView.setText("审核否决");
                statusPointsDrawable.setColor(Color.parseColor("#F5222D"));
                statusTextView.setTextColor(Color.parseColor("#F5222D"));
                DrawableView.setColor(Color.parseColor("#FFEDED"));
                break;
        }
        // Redraws after the label and drawable colors have changed.
        invalidate();
    }
}
