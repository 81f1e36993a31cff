package com.priridex.jetpackarch.base.viewmodel

import event.EventLiveData

/**
 * This class [ShowDialogFactory] just for show dialog usage.
 */

object ShowDialogFactory : () -> EventLiveData<String> {
    /**
     * Each call returns a new instance, used as the lazy initializer for showDialog.
     */
    override operator fun invoke() = EventLiveData<String>()
}
