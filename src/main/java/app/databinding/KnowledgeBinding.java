/*
 * Binds a layout with a top RelativeLayout, a label, and three RelativeLayout entries that each
 * hold an image, a title and a description text. mapBindings places the fourteen mapped views plus
 * the root FrameLayout in a fifteen-slot array. The private constructor casts them, clears the
 * root's tag, stores this binding on the root and calls invalidateAll. Because the layout declares
 * no variables, executeBindings writes nothing and only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class KnowledgeBinding extends ContainerBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        // Slots follow layout order: 1 and 2 are the top container and the label. Each group of
        // four after that is a container, its image and two texts, at 3–6, 7–10 and 11–14.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.viewpager_linear,1);
        viewIdMap.put(R.id.tv_know,2);
        viewIdMap.put(R.id.rl_mes,3);
        viewIdMap.put(R.id.img_know_mes,4);
        viewIdMap.put(R.id.tv_new_mes,5);
        viewIdMap.put(R.id.tv_new_desc,6);
        viewIdMap.put(R.id.rl_video,7);
        viewIdMap.put(R.id.img_know_video,8);
        viewIdMap.put(R.id.tv_new_video,9);
        viewIdMap.put(R.id.tv_new_video_desc,10);
        viewIdMap.put(R.id.rl_cases,11);
        viewIdMap.put(R.id.img_know_cases,12);
        viewIdMap.put(R.id.tv_new_cases,13);
        viewIdMap.put(R.id.tv_cases_desc,14);
    }

    /**
     * Starts at -1 so a pass reads as pending even before the constructor's invalidateAll sets it
     * to 1.
     */
    public long dirtyFlags = -1L;

    public KnowledgeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,15, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    private KnowledgeBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, 0);
        ImageView img_know_cases = (ImageView) os[12];
        ImageView img_know_mes = (ImageView) os[4];
        ImageView img_know_video = (ImageView) os[8];
        RelativeLayout rl_cases = (RelativeLayout) os[11];
        RelativeLayout rl_mes = (RelativeLayout) os[3];
        RelativeLayout rl_video = (RelativeLayout) os[7];
        TextView tv_cases_desc = (TextView) os[14];
        TextView tv_know = (TextView) os[2];
        TextView tv_new_cases = (TextView) os[13];
        TextView tv_new_desc = (TextView) os[6];
        TextView tv_new_mes = (TextView) os[5];
        TextView tv_new_video = (TextView) os[9];
        TextView tv_new_video_desc = (TextView) os[10];
        RelativeLayout viewpager_linear = (RelativeLayout) os[1];
        ((FrameLayout)os[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag, after which hasPendingBindings reports false.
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
