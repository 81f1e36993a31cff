// Stand-in for FilePicker by DroidNinja (droidninja.filepicker), written from the app's calls.
package droidninja.filepicker

object FilePickerConst {
    const val REQUEST_CODE_PHOTO = 233
    const val REQUEST_CODE_DOC = 234
    const val EXTRA_PICKER_TYPE = "EXTRA_PICKER_TYPE"
    const val MEDIA_PICKER = 0x11
    const val DOC_PICKER = 0x12

    /** Result extra of a media pick: ArrayList<Uri>. */
    const val KEY_SELECTED_MEDIA = "SELECTED_PHOTOS"

    /** Result extra of a document pick: ArrayList<Uri>. */
    const val KEY_SELECTED_DOCS = "SELECTED_DOCS"
}
