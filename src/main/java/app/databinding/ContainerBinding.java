/*
 * Base binding that keeps one chosen view in rootView. A subclass picks the constructor overload
 * by the static type of the view it passes, and all three overloads forward to ViewDataBinding
 * with zero observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ContainerBinding extends ViewDataBinding {
    /**
     * Set once in the constructor as a RelativeLayout, TextView or SmartRefreshLayout but typed as
     * View, so cast it back before using type-specific methods.
     */
    @NonNull
    public final View rootView;

    public ContainerBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull final RelativeLayout rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
    }
    public ContainerBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull final TextView rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
    }
    public ContainerBinding(@Nullable Object bindingComponent, @NonNull View root, @NonNull final SmartRefreshLayout rootView) {
        super(bindingComponent, root, 0);
        this.rootView = rootView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layouts bound by this class declare no variables.
        return false;
    }
}
