/*
 * Binds a screen with a back icon, confirmed and unconfirmed totals, a detail label, and a
 * SmartRefreshLayout around a RecyclerView. mapBindings fills a nine-slot array with the root
 * LinearLayout at slot 0, and the private constructor casts each mapped view to its widget type
 * before attaching the binding to the root. No variables are observed, so the dirty flag is the
 * only state: invalidateAll raises it and requests a rebind, and executeBindings lowers it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class IntegralBinding extends ContainerBaseBinding {

    /**
     * Ids 1 to 8 here, plus the root at slot 0, give the array size of 9 passed to mapBindings.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ll_main,1);
        viewIdMap.put(R.id.ll_toobar,2);
        viewIdMap.put(R.id.iv_back,3);
        viewIdMap.put(R.id.tv_integral_detail,4);
        viewIdMap.put(R.id.tv_confirmed_integral,5);
        viewIdMap.put(R.id.tv_unconfirmed_integral,6);
        viewIdMap.put(R.id.smartRefresh,7);
        viewIdMap.put(R.id.rv_integral,8);
    }
    public long dirtyFlags = -1L;

    public IntegralBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, (ViewDataBinding.IncludedLayouts) null, viewIdMap));
    }

    private IntegralBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The trailing 0 selects the ContainerBaseBinding constructor whose extra int argument is
        // ignored.
        super(bindingComponent, view, 0);
        ImageView iv_back = (ImageView) os[3];
        LinearLayout ll_main = (LinearLayout) os[1];
        LinearLayout ll_toobar = (LinearLayout) os[2];
        RecyclerView rv_integral = (RecyclerView) os[8];
        SmartRefreshLayout smartRefresh = (SmartRefreshLayout) os[7];
        TextView tv_confirmed_integral = (TextView) os[5];
        TextView tv_integral_detail = (TextView) os[4];
        TextView tv_unconfirmed_integral = (TextView) os[6];
        ((LinearLayout)os[0]).setTag((Object)null);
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
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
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
