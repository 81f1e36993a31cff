package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearLayoutBinding extends ViewDataBinding {
    public final LinearLayout container;

    public BaseLinearLayoutBinding(Object _bindingComponent, View _root, LinearLayout container) {
        // Zero local observable fields are declared.
        super(0,_root, _bindingComponent);
        this.container = container;
    }
}
