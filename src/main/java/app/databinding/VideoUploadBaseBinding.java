/*
 * Base for the video upload bindings; it keeps typed fields for a title input, a radio group with
 * four category buttons, a progress bar and a commit control. A subclass maps the views and passes
 * them in through the constructor, and each field is set once there. No layout variables are
 * accepted.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeRadioGroup;
import com.hjq.shape.view.ShapeEditText;

public abstract class VideoUploadBaseBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final TextView btnCommit;
    public final ShapeEditText fileTitleEdit;
    public final ProgressBar progressBar;
    public final ShapeRadioGroup radioGroup;
    public final RadioButton rbDireCase;
    public final RadioButton rbLessonVideo;
    public final RadioButton rbOperationVideo;
    public final RadioButton rbUndireCase;

    static {
        DEFAULT_VALUE = 0;
    }

    public VideoUploadBaseBinding(Object obj, View view, TextView textView, ProgressBar progressBar, ShapeRadioGroup radioGroup, RadioButton radioButton, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, ShapeEditText editText) {
        // No observed fields are tracked.
        super(obj, view, 0);
        // The order of the constructor parameters does not follow the field order; each argument
        // is matched by its position in the parameter list, not by its type.
        this.btnCommit = textView;
        this.fileTitleEdit = editText;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.rbDireCase = radioButton;
        this.rbLessonVideo = radioButton2;
        this.rbOperationVideo = radioButton3;
        this.rbUndireCase = radioButton4;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
