/*
 * Abstract base that holds a GroupDetailsViewModel variable and routes the generic setVariable
 * call to the setter a subclass provides.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.priridex.mednews.BR;
import com.priridex.mednews.viewmodel.state.GroupDetailsViewModel;

public abstract class GroupDetailsBinding
        extends ViewDataBinding {

    public GroupDetailsViewModel mViewmodel;

    public GroupDetailsBinding(Object _bindingComponent, View _root) {
        // A local field count of zero means this binding registers no observables.
        super(_bindingComponent, _root, 0);
    }

    public GroupDetailsViewModel getViewmodel() {
        return mViewmodel;
    }

    public abstract void setViewmodel(GroupDetailsViewModel Viewmodel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewmodel == variableId) {
            setViewmodel((GroupDetailsViewModel) variable);
            return true;
        }
        // Any other id returns false, which tells the caller this layout has no such variable. A
        // value of the wrong type throws ClassCastException at the cast above.
        return false;
    }
}
