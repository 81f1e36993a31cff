/*
 * A listener handling several downloads tells them apart by the key each event carries.
 */
package app.download

/**
 * Events of one file download, each with the key the download was started under.
 */
interface DownloadListener {
    fun onStart(key: String)

    fun onSuccess(key: String, path: String)

    fun onError(key: String, error: Throwable)

    fun onCancel(key: String)
}
