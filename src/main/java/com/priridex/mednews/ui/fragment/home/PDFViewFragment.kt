/*
 * Shows one document as a PDF and lets the user collect it. initData reads DocumentListData from
 * the "DocumentData" argument and downloads the file into the app's external cache. It passes the
 * result to PdfLoadCallback and wires the collect icon to RequestHomeViewModel.getCollectDocument.
 * observeData sends each collect result to PdfCollectCallback, and PdfPageChangeListener keeps the
 * page indicator current. loadData is empty because all loading starts in initData.
 */
package com.priridex.mednews.ui.fragment.home

import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DocumentListData
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import app.databinding.ObjectBinding
import app.home.PdfCollectCallback
import app.home.PdfLoadCallback
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import download.DownloadManager
import kotlinx.coroutines.launch
import app.navigation.NavHelper
import com.gyf.immersionbar.ImmersionBar
import ext.parseState
import app.throttle.StringUtil

class PDFViewFragment : BaseNetFragment<HomeViewModel, ObjectBinding>() {

    private val requestHomeViewModel: RequestHomeViewModel by viewModels()

    /**
     * Set at the start of initData; any read before that throws.
     */
    lateinit var documentData: DocumentListData

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdfview
    }

    override fun initData() {
        documentData = requireArguments().getSerializable("DocumentData") as DocumentListData
        // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // The saved name is the id plus the extension taken from the URL, for example id 42
            // and a URL ending in "a.pdf" give "42.pdf".
            DownloadManager.downloadFile(
                "pdf", documentData.url, mActivity.externalCacheDir!!.absolutePath, "${documentData.id}."+
                        MimeTypeMap.getFileExtensionFromUrl(documentData.url), false,
                // The downloaded file is shown in the PDF view; a failure is told in a toast.
                PdfLoadCallback(this@PDFViewFragment)
            )
        }

        // An is_collection value of 1 shows the collected icon; any other value shows the
        // uncollected one.
        requireView().findViewById<ImageView>(R.id.imgShare)
            .setImageResource(if (documentData.is_collection == 1) R.drawable.pdf_collected else R.drawable.pdf_collect)
        requireView().findViewById<TextView>(R.id.tvTitle).text = documentData.title
        requireView().findViewById<ImageView>(R.id.imgShare).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Taps within 500 ms of the last tap are dropped, and lastTime is updated even on a
            // dropped tap. With taps at 0, 400 and 800 ms, only the first one sends a request.
            if (currentTime - StringUtil.lastTime > 500L) {
                requestHomeViewModel.getCollectDocument(documentData.id,documentData.title,documentData.abstract,documentData.url)
            }
            StringUtil.lastTime = currentTime
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
        .titleBar(requireView().findViewById<Toolbar>(R.id.toolbar))
        .statusBarDarkFont(true)
        .init()
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
        NavHelper.findNavController(this).popBackStack()
        }
        // The share icon is reused as the collect button, so it is made visible here.
        requireView().findViewById<ImageView>(R.id.imgShare).visibility = View.VISIBLE
    }

    override fun loadData() {
    }

    override fun observeData() {
        requestHomeViewModel.mPdfCollectData.observe(viewLifecycleOwner) {
            // The collect icon and the document's state follow the server's answer.
            parseState(it, PdfCollectCallback(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shows the page being read as "n / N" below the document.
     */
    class PdfPageChangeListener(private val fragment: PDFViewFragment) : OnPageChangeListener {
        override fun onPageChanged(page: Int, pageCount: Int) {
            // page is zero-based, so the first of 12 pages shows "1 / 12". Nothing happens once
            // the fragment has no view.
            fragment.view?.findViewById<TextView>(R.id.tv_pager_indicator)?.text = "${page + 1} / $pageCount"
        }
    }
}
