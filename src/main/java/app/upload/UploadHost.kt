/*
 * Builds a new Qiniu UploadManager from the current backend base URL on every call. The fixed zone
 * holds that URL's host, and HTTPS is used only when the base URL's scheme is https.
 */
package app.upload

import com.qiniu.android.common.FixedZone
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import network.BackendSettings
import java.net.URI

/**
 * The Qiniu uploader of the app. Its upload host is the backend of BackendSettings.apiBaseUrl,
 * and every upload path is put under that URL's path (the form upload goes to the URL itself).
 */
object UploadHost {

    fun uploadManager(): UploadManager {
        val baseUrl = BackendSettings.apiBaseUrl.trimEnd('/') + "/"
        val base = URI(baseUrl)
        // The converter strips this prefix. With a base path of /api, a request for /x on the host
        // becomes /api/x, and the bare host becomes the base URL itself.
        val root = "${base.scheme}://${base.rawAuthority}"
        val configuration = Configuration.Builder()
            .zone(FixedZone(arrayOf(base.rawAuthority)))
            .useHttps(base.scheme == "https")
            .urlConverter { url -> if (url.startsWith(root)) baseUrl + url.substring(root.length).trimStart('/') else url }
            .build()
        return UploadManager(configuration)
    }
}
