/*
 * Binds a group header layout with a cover image, name, focus and count labels, and an expandable
 * description. These are located through viewIdMap in a 13-slot array whose slot 0 is the root
 * FrameLayout. The layout has no variables or observed fields, so the binding pass has nothing to
 * write to the views. The constructor hands the video label in slot 7 to the superclass, attaches
 * itself to the root and requests a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.priridex.mednews.R;
import com.priridex.mednews.weight.img.RoundImageView;

public final class GroupHeadBinding extends ContainerBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.llhead, 1);
        viewIdMap.put(R.id.tv_group_name, 2);
        viewIdMap.put(R.id.tv_focus, 3);
        viewIdMap.put(R.id.ll_count, 4);
        viewIdMap.put(R.id.tv_article, 5);
        viewIdMap.put(R.id.tv_article_count, 6);
        viewIdMap.put(R.id.tv_video, 7);
        viewIdMap.put(R.id.tv_video_count, 8);
        viewIdMap.put(R.id.tv_cases, 9);
        viewIdMap.put(R.id.tv_cases_count, 10);
        viewIdMap.put(R.id.tv_group_desc, 11);
        viewIdMap.put(R.id.img_group_cover, 12);
    }

    public long dirtyFlags = -1L;

    public GroupHeadBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is one slot for the root plus the twelve mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view,13, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    private GroupHeadBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, (TextView)os[7]);
        RoundImageView img_group_cover = (RoundImageView) os[12];
        LinearLayout ll_count = (LinearLayout) os[4];
        LinearLayout llhead = (LinearLayout) os[1];
        TextView tv_article = (TextView) os[5];
        TextView tv_article_count = (TextView) os[6];
        TextView tv_cases = (TextView) os[9];
        TextView tv_cases_count = (TextView) os[10];
        TextView tv_focus = (TextView) os[3];
        ExpandableTextView tv_group_desc = (ExpandableTextView) os[11];
        TextView tv_group_name = (TextView) os[2];
        TextView tv_video_count = (TextView) os[8];
        ((FrameLayout)os[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        // Setting 1 under the lock and then calling requestRebind schedules executeBindings, which
        // resets the flag to 0.
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
