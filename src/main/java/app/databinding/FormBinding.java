/*
 * Binds a form layout with a nickname field, a password field, a confirm button and an included
 * title toolbar. It observes no fields. After the constructor schedules a first pass,
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.R;

public final class FormBinding extends ObjectBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, and
     * slot 1, which is not listed here, holds the title view.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_nickname,2);
        viewIdMap.put(R.id.et_news_password,3);
        viewIdMap.put(R.id.btn_sure,4);
    }
    /**
     * Any nonzero value means a pass is pending. Starting at -1 makes hasPendingBindings true from
     * construction until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public FormBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    private FormBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        super(bindingComponent, view, (EditText) os[2]);
        Button btn_sure = (Button) os[4];
        EditText et_news_password = (EditText)os[3];
        Object include_title = os[1];
        // The title slot can be null when the inflated layout lacks that view, so the toolbar
        // binding is created only if the view exists.
        if (include_title != null) {
            ToolbarBinding.bind((View)include_title);
        }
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
