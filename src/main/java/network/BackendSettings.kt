/*
 * Loads backend.properties from the app's assets once, on first use, and serves the API base URL
 * and the password key from that one Properties object.
 */
package network

import app.context.AppContextHolder
import java.util.Properties

/**
 * The backend settings in assets/backend.properties: where the API lives and the key that
 * passwords are encrypted with. The stand-in server in stubs/server reads the same file.
 */
object BackendSettings {
    /**
     * Lazy, so AppContextHolder.appContext must be set before either value is first read; a
     * missing asset makes that first read throw.
     */
    private val properties by lazy {
        Properties().apply {
            AppContextHolder.appContext.assets.open("backend.properties").use { load(it) }
        }
    }

    /** Root of every ApiService path, ending with '/'. */
    val apiBaseUrl: String get() = properties.getProperty("api_base_url")

    /** Key of the AES encryption that password fields are sent under. */
    val passwordKey: String get() = properties.getProperty("password_key")
}
