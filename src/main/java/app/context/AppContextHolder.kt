package app.context

import android.app.Application
import com.priridex.jetpackarch.base.Ktx

object AppContextHolder {

    @JvmField
    val appContextLazy: Lazy<Any> = lazy { Ktx.app }

    fun getAppContext(): Application =
        appContextLazy.value as Application
}
