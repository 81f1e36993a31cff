/*
 * Attaches a suppressed exception to a cause, calling Throwable.addSuppressed on API 19 and later
 * and deferring to the base strategy below that. The SDK level is read once by reflection from
 * Build.VERSION; a failed lookup or a non-positive value leaves it null.
 */
package support.suppress

import platform.ThrowableStrategy

open class AddSuppressedStrategy : ThrowableStrategy() {

    // An unknown SDK level is treated like a platform that supports suppressed exceptions
    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersion.sdkInt
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    object SdkVersion {

        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION").run {
                getField("SDK_INT").get(null) as? Int
            }?.run { takeIf { it > 0 } }
        } catch (e: Throwable) {
            null
        }
    }
}
