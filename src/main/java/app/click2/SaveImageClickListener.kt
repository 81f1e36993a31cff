/*
 * Click handler for three unrelated cases chosen by kind. Kind 0 saves the image shown in
 * PictureExternalPreviewActivity, where O holds its source and P its MIME type. It picks one of
 * three paths: for http sources it posts a SaveFileTask; when NetworkUtil.isAndroidQ() is true it
 * inserts a MediaStore row and posts a SaveGalleryTask; otherwise it copies the file into a folder
 * on storage. Kind 0 then closes the popup. Kind 1 closes the splash screen's dialog and finishes
 * the splash activity.
 */
package app.click2

import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.priridex.mednews.R
import com.priridex.mednews.ui.activity.SplashActivity
import app.media.ImageLoader
import app.toast.LoadSirUtils
import app.util.FileUtils
import app.util.NetworkUtil
import app.util.StringUtils
import app.picture.FileValidator
import java.io.File

class SaveImageClickListener(
    val kind: Int, val first: Any, val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val pictureExternalPreviewActivity = first as PictureExternalPreviewActivity
                val mDialog = second as app.dialog.PopupDialog
                // http sources are handed to a SaveFileTask after w() runs on the activity, so no
                // local copy happens on this click.
                if (app.picture.FileValidator.isHttp(pictureExternalPreviewActivity.O)) {
                    pictureExternalPreviewActivity.w()
                    app.thread.EventBusHelper.post(SaveFileTask(pictureExternalPreviewActivity))
                } else {
                    if (NetworkUtil.isAndroidQ()) {
                        val imagePath =  if (FileValidator.isContent(pictureExternalPreviewActivity.O)) {
                            Uri.parse(pictureExternalPreviewActivity.O)
                        } else {
                            Uri.fromFile(File(pictureExternalPreviewActivity.O))
                        }
                        val values = ContentValues()
                        // The display name comes from StringUtils.createFileName with an "IMG_"
                        // prefix, and the MIME type is taken unchanged from P.
                        values.put(MediaStore.Images.Media.DISPLAY_NAME, StringUtils.createFileName("IMG_"))
                        values.put(MediaStore.Images.Media.DATE_TAKEN, ImageLoader.toDateTaken(System.currentTimeMillis()))
                        values.put(MediaStore.Images.Media.MIME_TYPE,pictureExternalPreviewActivity.P)

                        // RELATIVE_PATH files the new entry under DCIM/Camera in shared storage.
                        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM+"/Camera")
                        // insert returns null when the row cannot be created, and then only a
                        // save-error toast is shown. Otherwise SaveGalleryTask receives both the
                        // source URI and the URI of the new row.
                        val insertedUri = pictureExternalPreviewActivity.contentResolver.insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values
                        )

                        if (insertedUri == null) {
                            LoadSirUtils.showToast(
                                pictureExternalPreviewActivity,
                                pictureExternalPreviewActivity.getString(R.string.picture_save_error)
                            )
                        } else {
                            app.thread.EventBusHelper.post(SaveGalleryTask(pictureExternalPreviewActivity, imagePath, insertedUri))
                        }
                    } else {

                        // This branch runs only when isAndroidQ() is false, and the file extension
                        // is derived from the MIME type in P.
                        val imgType = FileValidator.extensionOf(pictureExternalPreviewActivity.P)
                        val status = Environment.getExternalStorageState()
                        // With mounted external storage the public DCIM folder is used; otherwise
                        // the app's own Pictures folder, which can be null.
                        val cameraFiles = if (Environment.MEDIA_MOUNTED == status) {
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                        }
                        else pictureExternalPreviewActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        // The folder is created only when it exists as a path but not yet on disk,
                        // and a null folder falls through to the error toast below.
                        if (cameraFiles != null && !cameraFiles.exists()) {
                            cameraFiles.mkdirs()
                        }

                        if (cameraFiles == null) {
                            LoadSirUtils.showToast(
                                pictureExternalPreviewActivity,
                                pictureExternalPreviewActivity.getString(R.string.picture_save_error)
                            )
                        } else {
                            // isAndroidQ() is false here, so the test reduces to status !=
                            // MEDIA_MOUNTED. For example, mounted storage gives
                            // ".../DCIM/Camera/", while unmounted storage uses the app's Pictures
                            // folder itself.
                            val dir = if (NetworkUtil.isAndroidQ() || (!NetworkUtil.isAndroidQ() && status != Environment.MEDIA_MOUNTED)) {
                                cameraFiles!!.absolutePath
                            } else {
                                (cameraFiles!!.absolutePath + File.separator + "Camera" + File.separator)
                            }
                            val rootDir = File(dir)
                            if (!rootDir.exists()) {
                                rootDir.mkdirs()
                            }
                            // The file name is createFileName("IMG_") with the extension from P
                            // appended.
                            val fileName = StringUtils.createFileName("IMG_") + imgType
                            val outFile = File(rootDir, fileName)
                            FileUtils.copyFile(pictureExternalPreviewActivity.O, outFile.absolutePath)

                            // B receives the absolute path of the copy, and it is called only
                            // after FileUtils.copyFile returns.
                            @Suppress("DEPRECATION")
                            pictureExternalPreviewActivity.B(outFile.absolutePath)
                        }
                    }
                }
                // The dismiss runs after whichever save path was taken, including when an error
                // toast was shown. In the http and MediaStore paths the actual save goes on in the
                // posted task.
                if (!pictureExternalPreviewActivity.isFinishing) {
                    mDialog.dismiss()
                }

            }

            1 -> {
                val dialog = first as AlertDialog
                val splashActivity = second as SplashActivity
                dialog.dismiss()
                // The dialog is dismissed before finish(), and no other activity is started here,
                // so the splash screen simply closes.
                splashActivity.finish()
            }

            else -> {
                val receiver = second as RecyclerView.ViewHolder
                receiver.adapterPosition
            }
        }
    }
}
