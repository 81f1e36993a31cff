/*
 * Binds the video upload screen: a LinearLayout root with a title field, a radio group of four
 * video or case types, a progress bar and a commit control. The public constructor maps nine slots
 * before the super call and then passes the typed views up to VideoUploadBaseBinding. No variables
 * are declared, so executeBindings only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeEditText;
import com.priridex.mednews.R;

public final class VideoUploadBinding extends VideoUploadBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is the root; the title field is mapped into slot 1, and the other views follow.
        sparseIntArray.put(R.id.tv_file_title, 1);
        sViewsWithIds.put(R.id.radiogroup, 2);
        sViewsWithIds.put(R.id.rb_operation_video, 3);
        sViewsWithIds.put(R.id.rb_lesson_video, 4);
        sViewsWithIds.put(R.id.rb_dire_case, 5);
        sViewsWithIds.put(R.id.rb_undire_case, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.btn_commit, 8);
    }

    public VideoUploadBinding(DataBindingComponent bindingComponent, View view) {
        // The views are mapped before the super call, which takes them
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private VideoUploadBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed by position: 5 (rb_dire_case) becomes rbDireCase, 4 becomes
        // rbLessonVideo, 3 becomes rbOperationVideo and 6 becomes rbUndireCase. The RadioButton
        // arguments share one type, so swapping two of them would compile and silently swap the
        // fields.
        super(bindingComponent, view, (TextView) bindings[8], (ProgressBar) bindings[7], (ShapeRadioGroup) bindings[2], (RadioButton) bindings[5],
                (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[6], (ShapeEditText) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first rebind.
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
