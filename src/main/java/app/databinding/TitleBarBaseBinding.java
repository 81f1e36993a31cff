/*
 * Abstract base storing a header object and a view for its subclasses in the same two fields. One
 * constructor keeps a toolbar binding and a title TextView; the other keeps a
 * CollapsingToolbarLayout and a RelativeLayout. No variables or observed fields are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class TitleBarBaseBinding extends ViewDataBinding {
    /**
     * Typed as Object so either header kind fits; callers must check its type before casting.
     */
    public final Object target;
    public final View root;

    public TitleBarBaseBinding(Object bindingComponent, View view, ToolbarBinding include,TextView tv_title) {
        super((Object)bindingComponent, view, 0);
        this.target = include;
        this.root = tv_title;
    }
    public TitleBarBaseBinding(Object bindingComponent, View view, CollapsingToolbarLayout collapsingToolbarLayout,RelativeLayout rl_user_info) {
        super((Object)bindingComponent, view, 0);
        this.target = collapsingToolbarLayout;
        this.root = rl_user_info;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
