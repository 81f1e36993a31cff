/*
 * Collects photos of both sides of a professional qualification certificate and submits them.
 * Tapping the front or back area hands this fragment to a click listener; showImagePicker then
 * opens a bottom list whose choice goes to QualificationImagePickCallback with the target
 * ImageView. Upload results from mFileData go to ResultObserver under code 10, submission results
 * to QualificationsSubmitObserver, both on the fragment-scoped RequestMineViewModel. The public
 * currentIndex and fileIds fields, together with the static accessors, are what those helpers can
 * reach on the fragment.
 */
package com.priridex.mednews.ui.fragment.login

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import ui.base.BaseNetFragment
import app.browse.ResultObserver
import app.login.callbacks.QualificationBackClickListener
import app.login.callbacks.QualificationFrontClickListener
import app.login.callbacks.QualificationImagePickCallback
import app.login.callbacks.QualificationSubmitClickListener
import com.lxj.xpopup.XPopup
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import app.databinding.ContainerBaseBinding
import app.login.callbacks.QualificationsSubmitObserver
import kotlinx.android.synthetic.main.fragment_set_qualifications.*
import com.gyf.immersionbar.ImmersionBar

/**
 * 职业资格
 */

class SetQualificationsFragment :
    BaseNetFragment<LoginViewModel, ContainerBaseBinding>() {

    /**
     * Created from this fragment's own viewModelStore, so uploads and submission are not shared
     * with other screens.
     */
    private val requestMineViewModel: RequestMineViewModel by
        createViewModelLazy(RequestMineViewModel::class, { viewModelStore })

    //上传照片
    var currentIndex: Int = 0
    /**
     * The uploaded file id of each side of the qualification certificate, front and back; 0 until uploaded.
     */
    val fileIds = arrayListOf(0, 0)

    companion object {

        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showImagePicker(fragment: SetQualificationsFragment, imageView: ImageView) {
            // May be null once the fragment is detached.
            val context = fragment.activity
            // The callback receives the chosen row's position, so this order (0 then 1) is what it
            // sees.
            val xPopups = arrayOf("相册", "拍照")
            val objects = QualificationImagePickCallback(fragment, imageView)
            // No title, no icons, no checked row (-1).
            XPopup.Builder(context).isDarkTheme(true).asBottomList(null, xPopups, null, -1, objects).show()
        }

        @JvmStatic
        fun requestViewModelOf(fragment: SetQualificationsFragment): RequestMineViewModel = fragment.requestMineViewModel
    }


    override fun initView() {
        ImmersionBar.with(this).run {
            titleBar(toolbars)
            statusBarDarkFont(true)
            init()
        }

        // The title-bar back button is hidden on this screen.
        ll_imgBack.isVisible=false
        // Each listener receives this fragment, which is how it reaches the picker and view model.
        rl_qualification_front.setOnClickListener(QualificationFrontClickListener(this))
        rl_qualification_back.setOnClickListener(QualificationBackClickListener(this))
        btn_commit.setOnClickListener(QualificationSubmitClickListener(this))
    }

    override fun observeData() {
        requestMineViewModel.run {
            // File upload results go to ResultObserver under code 10. Qualification submission
            // results go to QualificationsSubmitObserver.
            mFileData.observe(viewLifecycleOwner, ResultObserver(this@SetQualificationsFragment, 10))
            // Bound to viewLifecycleOwner, so both observers stop when the view is destroyed.
            uploadQualificationsData.observe(
                viewLifecycleOwner,
                QualificationsSubmitObserver(this@SetQualificationsFragment)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_set_qualifications

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
