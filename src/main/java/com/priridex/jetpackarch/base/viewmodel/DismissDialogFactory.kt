package com.priridex.jetpackarch.base.viewmodel

import event.EventLiveData

/**
 * This class [DismissDialogFactory] just for dismiss dialog usage.
 */

object DismissDialogFactory : () -> EventLiveData<Boolean> {
    /**
     * Each call returns a new instance, used as the lazy initializer for dismissDialog.
     */
    override operator fun invoke() = EventLiveData<Boolean>()
}
