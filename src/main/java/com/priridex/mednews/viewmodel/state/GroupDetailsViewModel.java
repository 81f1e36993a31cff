/*
 * View model whose only added state is a Void-typed field with a getter and setter.
 */
package com.priridex.mednews.viewmodel.state;

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel;

public final class GroupDetailsViewModel extends BaseViewModel {
    /**
     * Typed as Void, so the only value it can ever hold is null.
     */
    private Void mGroupDetailsFragment;

    public GroupDetailsViewModel() {
        super();
    }

    public final Void getMGroupDetailsFragment() {
        return this.mGroupDetailsFragment;
    }

    public final void setMGroupDetailsFragment(Void mGroupDetailsFragment) {
        this.mGroupDetailsFragment = mGroupDetailsFragment;
    }
}
