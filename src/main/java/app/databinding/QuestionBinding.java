/*
 * Binds a question screen: a title bar, type and index labels, the question text, a RecyclerView,
 * and a bottom bar with four labels. These are mapped by viewIdMap into an eleven-slot array under
 * a root RelativeLayout. The private constructor builds the toolbar binding from slot 1 when that
 * view exists and passes it, with the question text from slot 4, to TitleBarBaseBinding. No
 * variables are bound, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priridex.mednews.R;

public final class QuestionBinding extends TitleBarBaseBinding {

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.common_title,1);
        viewIdMap.put(R.id.tv_question_type,2);
        viewIdMap.put(R.id.tv_question_index,3);
        viewIdMap.put(R.id.tv_question,4);
        viewIdMap.put(R.id.mRecyclerView,5);
        viewIdMap.put(R.id.bottom_bar,6);
        viewIdMap.put(R.id.tv_catalogue,7);
        viewIdMap.put(R.id.tv_previous_question,8);
        viewIdMap.put(R.id.tv_next_question,9);
        viewIdMap.put(R.id.tv_handin,10);
    }

    public long dirtyFlags = -1L;

    public QuestionBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view,11, (ViewDataBinding.IncludedLayouts)null, viewIdMap));
    }

    private QuestionBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // A null slot 1 gives a null toolbar binding instead of a bind call on null. The matching
        // TitleBarBaseBinding constructor stores the result as target.
        super(bindingComponent, view, os[1] != null? ToolbarBinding.bind((View)os[1]):null,(TextView) os[4]);
        LinearLayout bottom_bar = (LinearLayout) os[6];
        RecyclerView mRecyclerView = (RecyclerView) os[5];
        TextView tv_catalogue = (TextView) os[7];
        TextView tv_handin = (TextView) os[10];
        TextView tv_next_question = (TextView) os[9];
        TextView tv_previous_question = (TextView) os[8];
        TextView tv_question_index = (TextView)os[3];
        TextView tv_question_type = (TextView)os[2];

        ((RelativeLayout)os[0]).setTag((Object)null);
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
            // The flag is nonzero from construction until the first executeBindings, because the
            // field starts at -1 and invalidateAll sets it to 1.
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
