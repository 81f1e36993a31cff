package com.priridex.mednews.ui.fragment.login

import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import ui.base.BaseNetFragment
import browse.FileDataObserver
import app.login.callbacks.QualificationBackClickListener
import app.login.callbacks.QualificationFrontClickListener
import app.login.callbacks.QualificationImagePickCallback
import app.login.callbacks.QualificationSubmitClickListener
import com.lxj.xpopup.impl.BottomListPopupView
import com.priridex.mednews.R
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.LoginViewModel
import app.databinding.ContainerBaseBinding
import app.dialog.IntegralFileListObserver
import kotlinx.android.synthetic.main.fragment_set_qualifications.*
import popup.PopupOptions
import statusbar.StatusBarHelper

/**
 * 职业资格
 */

class SetQualificationsFragment :
    BaseNetFragment<LoginViewModel, ContainerBaseBinding>() {

    private val requestMineViewModel: RequestMineViewModel by
        createViewModelLazy(RequestMineViewModel::class, { viewModelStore })

    //上传照片
    var currentIndex: Int = 0
    /**
     * One flag per side of the qualification certificate, front and back, with both starting at 0.
     */
    val imageFlags = arrayListOf(0, 0)

    companion object {

        const val DEFAULT_STATE = 0

        @JvmStatic
        fun showImagePicker(fragment: SetQualificationsFragment, imageView: ImageView) {
            // activity can be null if the fragment is detached, and that null would be passed into
            // the popup.
            val context = fragment.activity
            val xPopupOptions = PopupOptions()
            xPopupOptions.isDarkTheme = true
            val xPopups = arrayOf("相册", "拍照")
            val objects = QualificationImagePickCallback(fragment, imageView)
            val bottomListPopupView = BottomListPopupView(context)
            bottomListPopupView.F = null
            bottomListPopupView.G = xPopups
            bottomListPopupView.H = null
            // -1 is placed in J next to the item list; what it means is defined by
            // BottomListPopupView.
            bottomListPopupView.J = -1
            bottomListPopupView.I = objects
            bottomListPopupView.g = xPopupOptions
            // Called only after every field above is set, so the popup is shown with its items and
            // callback already in place.
            bottomListPopupView.r()
        }
    }


    override fun initView() {
        StatusBarHelper.attach(this).run {
            setToolbar(toolbars)
            setLightMode(true)
            commit()
        }

        // The back arrow is hidden, so this screen offers no back button in its own title bar.
        ll_imgBack.isVisible=false
        rl_qualification_front.setOnClickListener(QualificationFrontClickListener(this))
        rl_qualification_back.setOnClickListener(QualificationBackClickListener(this))
        btn_commit.setOnClickListener(QualificationSubmitClickListener(this))
    }

    override fun observeData() {
        requestMineViewModel.run {
            // File upload results go to FileDataObserver under code 10. Qualification submission
            // results go to IntegralFileListObserver under code 9.
            mFileData.observe(viewLifecycleOwner, FileDataObserver(this@SetQualificationsFragment, 10))
            uploadQualificationsData.observe(
                viewLifecycleOwner,
                IntegralFileListObserver(9, this@SetQualificationsFragment)
            )
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_set_qualifications

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
