/*
 * Singleton lifecycle observer that sets the foreground flag to true on ON_START and to false on
 * ON_STOP, but only once it is added to a lifecycle.
 */
package com.priridex.jetpackarch.ext.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import flag.FlagLiveData

/**
 * Tracks whether the app is in the foreground.
 */
object KtxAppLifeObserver : LifecycleObserver {

    var foreground = FlagLiveData()

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        foreground.value = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {
        foreground.value = true
    }
}
