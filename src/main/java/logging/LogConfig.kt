/*
 * Logging helper whose calls all go through one log function, which checks jetpackMvvmLog and maps
 * a priority to the matching android.util.Log call under a tag.
 */
package logging

import android.util.Log

/**
 * The app's log switch and its log calls.
 */
object LogConfig {

    private const val VERBOSE = 1
    private const val DEBUG = 2
    private const val INFO = 3
    private const val WARN = 4
    private const val ERROR = 5

    /**
     * Set to false to silence every call here.
     */
    var jetpackMvvmLog: Boolean = true

    private const val tag: String = "JetpackMvvm"

    fun String.logDebug() {
        log(DEBUG, tag, this)
    }

    fun String.logInfo() {
        log(INFO, tag, this)
    }

    fun log(msg: String) = log(DEBUG, tag, msg)

    fun log(priority: Int, tag: String, msg: String) {
        if (!jetpackMvvmLog) return
        // A priority outside 1 to 5 prints nothing.
        when (priority) {
            ERROR -> Log.e(tag, msg)
            INFO -> Log.i(tag, msg)
            WARN -> Log.w(tag, msg)
            DEBUG -> Log.d(tag, msg)
            VERBOSE -> Log.v(tag, msg)
        }
    }
}
