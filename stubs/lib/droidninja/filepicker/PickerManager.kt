// Stand-in for FilePicker by DroidNinja (droidninja.filepicker), written from the app's calls.
package droidninja.filepicker

/** The settings of the next pick, read by FilePickerActivity. */
object PickerManager {
    /** The most items to return; -1 for no limit. */
    var maxCount = -1

    /** The picker activity's theme; 0 keeps the app's. */
    var theme = 0

    /** A media pick offers images. */
    var showImages = true

    /** A media pick offers videos. */
    var showVideos = false

    fun reset() {
        maxCount = -1
        theme = 0
        showImages = true
        showVideos = false
    }
}
