/*
 * Binds the question detail screen: a RelativeLayout root with a toolbar, the question type, index
 * and text, a RecyclerView of answer options, the paper answer, the user answer, the answer
 * analysis, and a bottom bar of previous, collect, redo, catalogue, delete, collected and next
 * controls. The constructor maps seventeen slots, builds the toolbar binding from slot 1, and then
 * tags the root. No variables or observed fields are involved, so executeBindings only clears
 * mDirtyFlags.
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

public final class QuestionDetailBinding extends BaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Unlike most of these layouts, the toolbar here is id-mapped into slot 1, so it is found
        // by common_title.
        sViewsWithIds.put(R.id.common_title, 1);
        sViewsWithIds.put(R.id.tv_question_type, 2);
        sViewsWithIds.put(R.id.tv_question_index, 3);
        sViewsWithIds.put(R.id.tv_question, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.tv_paper_answer, 6);
        sViewsWithIds.put(R.id.ll_user_answer, 7);
        sViewsWithIds.put(R.id.tv_answer_parse, 8);
        sViewsWithIds.put(R.id.bottom_bar, 9);
        sViewsWithIds.put(R.id.tv_previous_question, 10);
        sViewsWithIds.put(R.id.tv_collect, 11);
        sViewsWithIds.put(R.id.tv_redo, 12);
        sViewsWithIds.put(R.id.tv_catalogue, 13);
        sViewsWithIds.put(R.id.tv_delete, 14);
        sViewsWithIds.put(R.id.tv_collected_collect, 15);
        sViewsWithIds.put(R.id.tv_next_question, 16);
    }

    public QuestionDetailBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view);
        // Seventeen slots: 0 is the root and 1 to 16 the id-mapped views.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds);
        LinearLayout linearLayout = (LinearLayout) bindings[9];
        // Null when the layout has no common_title view; the toolbar binding is then skipped and
        // not kept.
        Object obj = bindings[1];
        if (obj != null) {
            ToolbarBinding.bind((View) obj);
        }
        LinearLayout linearLayout2 = (LinearLayout) bindings[7];
        RecyclerView recyclerView = (RecyclerView) bindings[5];
        TextView textView = (TextView) bindings[8];
        TextView textView2 = (TextView) bindings[13];
        TextView textView3 = (TextView) bindings[11];
        TextView textView4 = (TextView) bindings[15];
        TextView textView5 = (TextView) bindings[14];
        TextView textView6 = (TextView) bindings[16];
        TextView textView7 = (TextView) bindings[6];
        TextView textView8 = (TextView) bindings[10];
        TextView textView9 = (TextView) bindings[4];
        TextView textView10 = (TextView) bindings[3];
        TextView textView11 = (TextView) bindings[2];
        TextView textView12 = (TextView) bindings[12];
        // A root that is not a RelativeLayout fails this cast.
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        setRootTag(view);
        // Marks the binding dirty (flag 1) and schedules the first rebind.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has cleared the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // A rebind is requested even though the binding has no expressions.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
