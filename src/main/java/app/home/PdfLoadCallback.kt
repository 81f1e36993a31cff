/*
 * Acts as the download listener for the PDF screen: once the file is saved, it is opened from its
 * local path in the PDF view. The view starts at the first page, pages horizontally, renders
 * annotations and uses a page-change listener from PDFViewFragment. A failure only shows a toast,
 * and start and cancel are ignored.
 */
package app.home

import app.download.DownloadListener
import com.blankj.utilcode.util.ToastUtils
import com.github.barteksc.pdfviewer.PDFView
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.PDFViewFragment
import java.io.File

class PdfLoadCallback(private val fragment: PDFViewFragment) : DownloadListener {
    override fun onSuccess(key: String, path: String) {
        val s = fragment
        (s.getCachedView(R.id.pdfView) as PDFView)
            .fromFile(File(path)) //pdf路径
            .defaultPage(0) //默认第一页
            .swipeHorizontal(true) //水平滑动切换pdf页
            .onPageChange(PDFViewFragment.PdfPageChangeListener(s))
            .enableAnnotationRendering(true) //渲染列注释
            .load()
    }

    /**
     * A failed download is told in a toast and leaves the view empty.
     */
    override fun onError(key: String, error: Throwable) {
        ToastUtils.showShort("文件加载错误")
    }
    override fun onStart(key: String) {}
    override fun onCancel(key: String) {}
}
