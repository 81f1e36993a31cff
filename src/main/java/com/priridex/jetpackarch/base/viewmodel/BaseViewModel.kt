/*
 * Base ViewModel that holds lazily created loading-dialog events. showDialog carries a String and
 * dismissDialog a Boolean, and each is built by its factory on first access.
 */
package com.priridex.jetpackarch.base.viewmodel

import androidx.lifecycle.ViewModel
import event.EventLiveData

/**
 * Activity/Fragment BaseViewModel
 */

open class BaseViewModel : ViewModel() {

    val loadingChange: LoadingChange by lazy { LoadingChange() }

    inner class LoadingChange {
        val showDialog: EventLiveData<String> by lazy(ShowDialogFactory)
        val dismissDialog: EventLiveData<Boolean> by lazy(DismissDialogFactory)
    }
}
