/*
 * Lazily reads Ktx.app once and exposes it cast to Application, which throws if it is not one.
 */
package app.context

import android.app.Application
import com.priridex.jetpackarch.base.Ktx

object AppContextHolder {

    @JvmField
    val appContextLazy: Lazy<Any> = lazy { Ktx.app }

    @JvmStatic
    val appContext: Application
        get() = appContextLazy.value as Application
}
