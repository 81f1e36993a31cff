/*
 * Keeps the Application in a lateinit field and registers app-wide watchers: a connectivity
 * broadcast receiver, an activity lifecycle tracker and a process lifecycle observer.
 */
package com.priridex.jetpackarch.base

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle.ActivityLifecycleTracker
import app.network2.ConnectivityReceiver
import com.priridex.jetpackarch.ext.lifecycle.KtxAppLifeObserver

/**
 * Keeps the application for [app] and watches the network, the activities and the foreground
 * state; the Application installs it first thing.
 */
object Ktx {
    /**
     * Reading this before install throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application

    @Suppress("DEPRECATION")
    fun install(application: Application) {
        // Stored before the registrations, so anything they trigger can already read app.
        app = application
        application.registerReceiver(ConnectivityReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
    }
}
