/*
 * Shows one uploaded file's review record as a read-only detail page, taking the record as a
 * Parcelable argument. createIntent stores the record under "id", and initData reads it back.
 * initData then fills the views through bindFileInfo and switches the LoadSir wrapper to its
 * content page. initView must run first, because initData calls showSuccess on the loadService it
 * sets up. The fragment makes no request itself: createObserver only attaches an observer to the
 * upload list of its own request view model, and retryLoad simply runs initData again.
 */
package com.priridex.mednews.ui.fragment.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import ui.base.BaseNetFragment
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.UploadFileListData
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import app.databinding.ContainerBaseBinding
import app.mine.IntegralDetailRetryAction
import android.os.Bundle
import app.dialog.IntegralFileListObserver
import ext.LoadSirUtils
import com.kingja.loadsir.core.LoadService

class IntegralDetailFragment : BaseNetFragment<MineViewModel, ContainerBaseBinding>() {
    /**
     * Set in initView and used in initData, so initView has to run before initData or this
     * lateinit access throws.
     */
    lateinit var loadService: LoadService<Any>

    /**
     * Null until initData reads the argument; bindFileInfo reads each field through it.
     */
    var fileData: UploadFileListData? = null

    override fun createObserver() {

        // The observer gets this fragment and the code 11; the view model it watches belongs to
        // this fragment alone.
        requestMineViewModel.uploadFileListData.observe(viewLifecycleOwner, IntegralFileListObserver(11, this));
    }

    /**
     * Scoped by viewModels to this fragment, so it is a separate instance from the ones in the
     * group and manage screens.
     */
    private val requestMineViewModel by viewModels<RequestMineViewModel>()

    override fun initView() {
        val layout: NestedScrollView = requireView().findViewById<View>(R.id.scroll_view) as NestedScrollView
        // LoadSir wraps the scroll view and shows its own pages in its place until showSuccess is
        // called; the retry action is built with this fragment.
        loadService = LoadSirUtils.loadServiceInit(layout, IntegralDetailRetryAction(this))

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_integraldetail
    }

    override fun initData() {
        // The key matches createIntent, and it holds the whole record rather than a number; the
        // result is null if the argument is missing.
        fileData = requireArguments().getParcelable("id")
        bindFileInfo()
        // Called only after every view is filled, so the content never appears half bound.
        loadService.showSuccess()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun bindFileInfo() {
        // The title goes to both tv_title and tv_file_name, and a null field leaves its view
        // empty.
        requireView().findViewById<TextView>(R.id.tv_title).text = fileData?.title
        requireView().findViewById<TextView>(R.id.tv_integral).text = fileData?.real_score
        requireView().findViewById<TextView>(R.id.tv_file_name).text = fileData?.title
        requireView().findViewById<TextView>(R.id.tv_upload_time).text = fileData?.upload_time_str
        requireView().findViewById<TextView>(R.id.tv_review_time).text = fileData?.check_time_str
        requireView().findViewById<TextView>(R.id.tv_review_integral).text = fileData?.score
        requireView().findViewById<TextView>(R.id.tv_remark).text = fileData?.check_reason

        // Shows score minus real_score as a float; for example, score "10" and real_score "7.5"
        // give "2.5", and "10" and "8" give "2.0". Both values are parsed with toFloat, so they
        // must be numeric strings.
        requireView().findViewById<TextView>(R.id.tv_delete_integral).text =
            (fileData!!.score.toFloat() - fileData!!.real_score.toFloat()).toString()
        // Each status from 1 to 6 sets its own fixed label, and any other or null status clears
        // the label. Only status 4 hides tv_status_tip, and no branch makes it visible again.
        when (fileData?.status) {
            1 -> {

                requireView().findViewById<TextView>(R.id.tv_file_status).text = "待审核"
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_file_status).text = "已驳回"
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_file_status).text = "待确认"
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tv_status_tip).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_file_status).text = "已确认"
            }
            5 -> {

                requireView().findViewById<TextView>(R.id.tv_file_status).text = "已取消"
            }
            6 -> {

                requireView().findViewById<TextView>(R.id.tv_file_status).text = "审核待定"
            }
            else -> {
                requireView().findViewById<TextView>(R.id.tv_file_status).text = ""
            }
        }
        // Each of the four type codes sets an icon and one label, written to both tv_desc and
        // tv_type. Any other type leaves these views as the layout set them.
        when (fileData?.type) {
            69 -> { //手术视频
                requireView().findViewById<ImageView>(R.id.iv_file_icon)
                    .setImageResource(R.mipmap.img_integraldetail_operation_video)
                requireView().findViewById<TextView>(R.id.tv_desc).text = "手术视频"
                requireView().findViewById<TextView>(R.id.tv_type).text = "手术视频"
            }
            70 -> { //学术视频
                requireView().findViewById<ImageView>(R.id.iv_file_icon)
                    .setImageResource(R.mipmap.img_integraldetail_lesson_video)
                requireView().findViewById<TextView>(R.id.tv_desc).text = "学术视频"
                requireView().findViewById<TextView>(R.id.tv_type).text = "学术视频"
            }

            71 -> { //定向案例
                requireView().findViewById<ImageView>(R.id.iv_file_icon)
                    .setImageResource(R.mipmap.img_integraldetail_dire_case)
                requireView().findViewById<TextView>(R.id.tv_desc).text = "定向案例"
                requireView().findViewById<TextView>(R.id.tv_type).text = "定向案例"
            }
            72 -> { //非定向案例
                requireView().findViewById<ImageView>(R.id.iv_file_icon)
                    .setImageResource(R.mipmap.img_integraldetail_undire_case)
                requireView().findViewById<TextView>(R.id.tv_desc).text = "非定向案例"
                requireView().findViewById<TextView>(R.id.tv_type).text = "非定向案例"
            }
        }
    }

    /** Shows the record passed in again, from the error page. */
    fun retryLoad() = initData()

    companion object {
        const val DEFAULT_VALUE = 0

        /** A page showing [data], which it gets under the key "id". */
        fun createIntent(data: UploadFileListData): IntegralDetailFragment =
            IntegralDetailFragment().apply { arguments = Bundle().apply { putParcelable("id", data) } }
    }
}
