package com.priridex.mednews.ui.fragment.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DocumentListData
import com.priridex.mednews.viewmodel.request.RequestHomeViewModel
import com.priridex.mednews.viewmodel.state.HomeViewModel
import app.databinding.ObjectBinding
import download.DownloadManager
import kotlinx.coroutines.launch
import app.navigation.NavHelper
import app.fragment.StatusBarHelper
import app.throttle.StringUtil

/**
 * Downloads the document passed in the "DocumentData" argument and shows the resulting view, with
 * a button to add the document to collections.
 */
class PDFViewFragment : BaseNetFragment<HomeViewModel, ObjectBinding>() {

    private val requestHomeViewModel: RequestHomeViewModel by viewModels()

    private lateinit var documentData: DocumentListData

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdfview
    }

    override fun initData() {
        // A missing argument or one of another type makes this cast throw.
        documentData = requireArguments().getSerializable("DocumentData") as DocumentListData
        lifecycleScope.launch {
            // Saves into the external cache directory as "<id>.<extension of the url>".
            // externalCacheDir is null when external storage is unavailable, which makes the !!
            // throw.
            DownloadManager.downloadFile(
                "pdf", documentData.url, mActivity.externalCacheDir!!.absolutePath, "${documentData.id}."+
                        getFileExtension(documentData.url), false
            ) {
                if (it.isSuccess) {
                    it.data?.let { it1 ->
                        requireView().findViewById<FrameLayout>(R.id.pdf_content).addView(it1)
                        // The document view fills the container in both width and height.
                        FrameLayout.LayoutParams.MATCH_PARENT.let { it2 ->
                            FrameLayout.LayoutParams.MATCH_PARENT.let { it3 ->
                                it1.layoutParams =
                                    FrameLayout.LayoutParams(it2, it3)
                            }
                        }
                    }
                } else {
                    Toast.makeText(requireContext(), "文件加载错误", Toast.LENGTH_SHORT).show()
                }
            }
        }

        requireView().findViewById<ImageView>(R.id.imgShare)
            .setImageResource(if (documentData.is_collection == 1) R.drawable.pdf_collected else R.drawable.pdf_collect)
        requireView().findViewById<TextView>(R.id.tvTitle).text = documentData.title
        requireView().findViewById<ImageView>(R.id.imgShare).setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // Taps less than 500 ms after the previous tap are ignored. lastTime is updated on
            // every tap, so rapid tapping keeps being ignored.
            if (currentTime - StringUtil.lastTime > 500L) {
                requestHomeViewModel.getCollectDocument(documentData.id,documentData.title,documentData.abstract,documentData.url)
            }
            StringUtil.lastTime = currentTime
        }
    }

    override fun initView() {
        StatusBarHelper.with(this)
        .setToolbar(requireView().findViewById<Toolbar>(R.id.toolbar))
        .setLightMode(true)
        .apply()
        requireView().findViewById<ImageView>(R.id.imgBack).setOnClickListener {
        NavHelper.findNavController(this).popBackStack()
        }
        requireView().findViewById<ImageView>(R.id.imgShare).visibility = View.VISIBLE
    }

    override fun loadData() {
    }

    override fun observeData() {
        requestHomeViewModel.mPdfCollectData.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess){
                // Only code 200 switches the icon to collected, but the server message is shown
                // for any successful response.
                if (it.getOrNull()?.code == 200){
                    requireView().findViewById<ImageView>(R.id.imgShare).setImageResource(R.drawable.pdf_collected)
                }
                showLoading(it.getOrNull()?.message)
            } else if (it.isFailure){
                showLoading(it.exceptionOrNull()?.message)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
