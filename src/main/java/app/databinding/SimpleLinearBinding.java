package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleLinearBinding extends ViewDataBinding {
    public final LinearLayout container;

    public SimpleLinearBinding(Object _bindingComponent, View _root, LinearLayout container) {
        // No observable fields; container is the LinearLayout passed in by the subclass.
        super(0,_root, _bindingComponent);
        this.container = container;
    }

}
