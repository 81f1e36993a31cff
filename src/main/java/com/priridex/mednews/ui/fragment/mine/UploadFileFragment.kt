/*
 * Lets the user upload files and publish them as one batch. Picking a file copies it into the
 * cache and shows its name and size. The popup built in initView takes the file's title and type,
 * and listed files sit in fileTypes behind fileTypeAdapter. Clicks are handled by small listener
 * classes that receive this fragment and read or change its public fields. Upload token and
 * publish results come back through observers on requestMineViewModel.
 */
package com.priridex.mednews.ui.fragment.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.FileTypeAdapter
import app.browse.ResultObserver
import app.click2.SelectionCheckListener
import app.databinding.PublishFileBinding
import app.databinding.VideoUploadBaseBinding
import app.mine.UploadClickListener
import app.mine.BatchUploadClickListener
import app.mine.UploadFileNavClick
import app.mine.UploadFilePickCallback
import app.mine.UploadFileProtocolClick
import app.mine.UploadFileSubmitClick
import app.mine.UploadFileSuccessCallback
import app.mine.UploadTypeClickListener
import app.ui.clicks.ClickDispatcher
import com.example.zhouwei.library.CustomPopWindow
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.FileTypeData
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import droidninja.filepicker.FilePickerConst
import ext.parseState
import java.io.File
import ui.base.BaseNetFragment

/**
 * Uploads contributions: pick a file, give it a title and a type in the popup (the file goes to
 * Qiniu), repeat for more files, agree to the upload agreement and publish the list as one batch.
 */
class UploadFileFragment : BaseNetFragment<MineViewModel, PublishFileBinding>() {

    /**
     * Scoped to this fragment; the listener classes reach it through getRequestMineViewModelOf.
     */
    private val requestMineViewModel: RequestMineViewModel by viewModels()

    private val fileTypeAdapter by lazy { FileTypeAdapter() }

    /** The picked file that the popup uploads next; null once it is listed. */
    var file: File? = null

    /** Files already uploaded, sent together on publish. */
    var fileTypes = ArrayList<FileTypeData>()

    /** Upload type (69 to 72) of the file being added, read from the popup's radio buttons. */
    var selectedType = 69

    /** Set once a file has been added since the last publish. */
    var agreeChecked = false

    /** Read by UploadFileConditionalClick: publishing goes through only while it is true. */
    @JvmField
    var canSubmit = true

    /** The popup that adds a file's title and type; open while a file is being added. */
    var uploadTypePopup: CustomPopWindow? = null

    /**
     * Inflated in initView, so reading it before then throws.
     */
    lateinit var popAddUploadTypeBinding: VideoUploadBaseBinding

    override fun getLayoutId(): Int = R.layout.fragment_upload_file

    fun getRequestMineViewModelOf(): RequestMineViewModel = requestMineViewModel

    fun getFileTypeAdapterOf(): FileTypeAdapter = fileTypeAdapter

    override fun initView() {
        ImmersionBar.with(this).titleBar(getCachedView(R.id.toolbar)).statusBarDarkFont(true).init()
        getCachedView(R.id.imgBack)?.setOnClickListener(UploadFileNavClick(this))
        (getCachedView(R.id.tvTitle) as TextView).text = "上传文件"

        // Inflated with no parent and left unattached, since it becomes popup content rather than
        // part of this layout.
        popAddUploadTypeBinding = DataBindingUtil.inflate(layoutInflater, R.layout.pop_add_upload_type, null, false)
        // The popup's commit button is wired here, once each time the view is created.
        popAddUploadTypeBinding.btnCommit.setOnClickListener(UploadClickListener(this))

        (getCachedView(R.id.rv_upload_type) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = fileTypeAdapter
        }
        getCachedView(R.id.tv_upload)?.setOnClickListener {
            // The chosen entry goes to UploadFilePickCallback, which holds this fragment.
            XPopup.Builder(mActivity).asBottomList(null, arrayOf("视频", "文档"), null, -1, UploadFilePickCallback(this)).show()
        }
        getCachedView(R.id.tv_add_upload_type)?.setOnClickListener(UploadTypeClickListener(this))
        (getCachedView(R.id.checkbox) as CheckBox).setOnCheckedChangeListener(SelectionCheckListener(1, this))
        (getCachedView(R.id.ll_checkbox) as LinearLayout).setOnClickListener(ClickDispatcher(5, this))
        getCachedView(R.id.tv_upload_agreement)?.setOnClickListener(UploadFileProtocolClick(this))
        getCachedView(R.id.tv_publish)?.apply {
            // Publish starts disabled on every view creation.
            isEnabled = false
            setOnClickListener(UploadFileSubmitClick(this@UploadFileFragment))
        }
    }

    override fun observeData() {
        // Upload token results go to a shared ResultObserver that holds this fragment.
        requestMineViewModel.uploadToken.observe(viewLifecycleOwner, ResultObserver<String>(this, 13))
        requestMineViewModel.isAgreeData.observe(viewLifecycleOwner, Observer {
            // Publish results go through parseState to UploadFileSuccessCallback; only a success
            // handler is given here.
            parseState(it, UploadFileSuccessCallback(this))
        })
    }

    /** Takes the file picked in FilePickerActivity (233 media, 234 documents). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or an empty result changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        // Other request codes return early, so results meant for other screens are left alone.
        val key = when (requestCode) {
            FilePickerConst.REQUEST_CODE_PHOTO -> FilePickerConst.KEY_SELECTED_MEDIA
            FilePickerConst.REQUEST_CODE_DOC -> FilePickerConst.KEY_SELECTED_DOCS
            else -> return
        }
        // Only the first picked item is used, and an empty list returns.
        val uri = data.getParcelableArrayListExtra<Uri>(key)?.firstOrNull() ?: return
        // Null when the content cannot be opened; the earlier file stays in that case.
        val picked = copyToCache(uri) ?: return
        // Replaces any earlier picked file that was not yet listed.
        file = picked
        (getCachedView(R.id.tv_file_title) as TextView).text = picked.name
        (getCachedView(R.id.tv_file_info) as TextView).text = Formatter.formatFileSize(mActivity, picked.length())
        (getCachedView(R.id.rl_file_info) as RelativeLayout).visibility = View.VISIBLE
        (getCachedView(R.id.tv_upload) as TextView).visibility = View.GONE
    }

    /** Copies the picked content into the cache, under its display name, for the uploader. */
    private fun copyToCache(uri: Uri): File? {
        val resolver = mActivity.contentResolver
        // A fallback name from the current time, used when the provider gives no usable display
        // name.
        var name = "upload_" + System.currentTimeMillis()
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                // File(...).name keeps only the last path part, so a name like a/b.pdf becomes
                // b.pdf and the copy lands directly in cacheDir. Empty, . and .. fall back to the
                // timed name.
                val base = File(it.getString(0)).name
                if (base.isNotEmpty() && base != "." && base != "..") name = base
            }
        }
        // Any file of the same name already in the cache is overwritten.
        val target = File(mActivity.cacheDir, name)
        val input = resolver.openInputStream(uri) ?: return null
        // Both streams close even if the copy throws, and the exception then leaves this method.
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }

    companion object {
        /**
         * A static form of the accessor for Java callers.
         */
        @JvmStatic
        fun getFileTypeAdapterOf(fragment: UploadFileFragment): FileTypeAdapter = fragment.fileTypeAdapter

        /** Publishes the listed files, after the checks of BatchUploadClickListener. */
        @JvmStatic
        fun submit(fragment: UploadFileFragment) {
            // Runs the batch listener directly, with the root view as the clicked view.
            BatchUploadClickListener(fragment).onClick(fragment.requireView())
        }
    }
}
