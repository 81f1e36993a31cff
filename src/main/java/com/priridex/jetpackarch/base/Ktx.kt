package com.priridex.jetpackarch.base

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import androidx.lifecycle.ProcessLifecycleOwner
import app.lifecycle.ActivityLifecycleTracker
import app.network2.ConnectivityReceiver
import com.priridex.jetpackarch.ext.lifecycle.KtxAppLifeObserver

/**
 * Started by the system before the Application's onCreate (it is declared in the manifest): keeps
 * the application for [app], and watches the network, the activities and the foreground state.
 */
class Ktx : ContentProvider() {

    companion object {
        lateinit var app: Application
    }

    override fun onCreate(): Boolean {
        val application = context!!.applicationContext as Application
        install(application)
        return true
    }

    @Suppress("DEPRECATION")
    private fun install(application: Application) {
        app = application
        application.registerReceiver(ConnectivityReceiver(), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
        ProcessLifecycleOwner.get().lifecycle.addObserver(KtxAppLifeObserver)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
