/*
 * Checks the views of a news item layout instead of binding data: bind looks up five required
 * children by id and fails on the first one that is absent. The root is then cast to LinearLayout,
 * so a root of another type throws ClassCastException.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priridex.mednews.R;

public final class ItemNewsBinding
        implements androidx.viewbinding.ViewBinding {

    // Verifies that every required child view is present.
    public static void bind(View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, while a full
        // pass returns from inside the block.
        missingId:
        {
            // id is set before each lookup, so after a break it holds the first missing id. For
            // example, if tv_content is missing, the checks stop before tv_time and tv_title, and
            // the message names tv_content.
            id = R.id.iv_conver;
            ImageView ivConver = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.iv_conver);
            if (ivConver == null) {
                break missingId;
            }
            id = R.id.tv_company;
            TextView tvCompany = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_company);
            if (tvCompany == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_time);
            if (tvTime == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }
            LinearLayout root = (LinearLayout) rootView;
            return;
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return null;
    }
}
