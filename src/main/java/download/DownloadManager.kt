package download

import app.download.DownloadListener
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file over HTTP into a folder and reports to a keyed listener on the caller's
 * (main) thread. A file already there is used as it is unless [downloadFile] is asked to
 * overwrite it.
 */
object DownloadManager {

    private val client by lazy { OkHttpClient() }

    suspend fun downloadFile(
        key: String,
        url: String,
        dir: String,
        fileName: String,
        overwrite: Boolean,
        listener: DownloadListener
    ) {
        listener.onStart(key)
        val file = File(dir, fileName)
        try {
            withContext(Dispatchers.IO) {
                if (overwrite || !file.exists() || file.length() == 0L) {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (!response.isSuccessful || body == null) {
                            throw IOException("HTTP " + response.code + " for " + url)
                        }
                        // Written under another name first, so a broken download never passes
                        // for the whole file.
                        val part = File(dir, "$fileName.part")
                        part.outputStream().use { out -> body.byteStream().copyTo(out) }
                        if (!part.renameTo(file)) {
                            throw IOException("Cannot write " + file.path)
                        }
                    }
                }
            }
            listener.onSuccess(key, file.absolutePath)
        } catch (e: CancellationException) {
            listener.onCancel(key)
            throw e
        } catch (e: Exception) {
            listener.onError(key, e)
        }
    }
}
