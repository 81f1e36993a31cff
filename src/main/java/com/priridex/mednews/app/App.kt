/*
 * Sets up app-wide services at start and owns a ViewModelStore that lives as long as the process.
 * getAppViewModelInstance therefore returns one shared AppViewModel.
 */
package com.priridex.mednews.app

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.callback.EmptyPage
import app.callback.ErrorPage
import app.callback.LoadingCallback
import app.callback.LoginPage
import com.blankj.utilcode.util.Utils
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.priridex.jetpackarch.base.Ktx
import com.priridex.mednews.app.event.AppViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV

/**
 * The application: sets up storage, the page states and the refresh views, and keeps the
 * app-wide view model.
 */
class App : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        // Set first, because getAppViewModelInstance reads instance and throws if called before
        // onCreate.
        instance = this
        Ktx.install(this)
        MMKV.initialize(this)
        Utils.init(this)
        // Content shows by default; LoadSir pages switch to loading, error, empty or login only
        // when asked.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())
            .addCallback(ErrorPage())
            .addCallback(EmptyPage())
            .addCallback(LoginPage())
            .setDefaultCallback(SuccessCallback::class.java)
            .commit()
    }

    companion object {
        private lateinit var instance: App

        /**
         * Runs when the App class is initialised, before onCreate, so every SmartRefreshLayout
         * gets the classic header and footer by default.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }

        /**
         * A new provider is made on each call, but on the same store, so the same AppViewModel
         * comes back.
         */
        @JvmStatic
        fun getAppViewModelInstance(): AppViewModel =
            ViewModelProvider(instance, ViewModelProvider.AndroidViewModelFactory.getInstance(instance))
                .get(AppViewModel::class.java)
    }
}
