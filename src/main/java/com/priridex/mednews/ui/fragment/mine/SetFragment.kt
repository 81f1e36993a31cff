/*
 * Shows the signed-in user's profile and lets them edit the avatar, nickname, sex, department, tag
 * and professional title before saving. initView copies the shared userInfo into the fields and
 * views, and initListener wires each row to a dialog, a picker or another screen. Pending edits
 * live in the fields (sex, departmentId, departmentTagId, professionalId, avatarPart) until Save
 * sends them through RequestMineViewModel. Department and tag choices come back from the
 * SetTagFragment screen as a DepartmentSelectedEvent over EventBus, matched by the pid put in the
 * navigation Bundle. Request results reach this fragment through the observers registered in
 * observeData, and all view lookups go through a per-id cache that is cleared when the view is
 * destroyed.
 */
package com.priridex.mednews.ui.fragment.mine

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import app.context.AppContextHolder
import ui.base.BaseNetFragment
import app.browse.ResultObserver
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.lxj.xpopup.interfaces.OnSelectListener
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.lxj.xpopup.impl.LoadingPopupView
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ProfessionalListData
import com.priridex.mednews.data.entity.UserInfo
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import com.priridex.mednews.weight.img.RoundImageView
import app.databinding.MineBaseBinding
import app.dialog.IntegralFileListObserver
import event.DepartmentSelectedEvent
import event.MessageEvent2
import app.global.AppViewModelHolder
import app.listeners.CallbackDispatcher
import app.mine.PhotoPickerListener
import app.mine.ProfessionalPickedListener
import app.mine.SetNavClick
import app.navigation.NavHelper
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.ProfessionalPicker
import app.media.UserSession
import com.gyf.immersionbar.ImmersionBar
import app.throttle.StringUtil

class SetFragment : BaseNetFragment<MineViewModel, MineBaseBinding>() {
    /**
     * Position of the current sex in the ["男", "女"] list, used to preselect the dialog item;
     * SexSelectCallback sets it to 0 or 1.
     */
    var sexIndex = 0
    /**
     * Sex code sent on save: SexSelectCallback writes 1 for 男 and 2 for 女, and initView copies the
     * stored value.
     */
    var sex = 1
    var age: Int? = null
    /**
     * Kept in a field so the loading dialog shown by Save stays reachable after the click handler
     * returns.
     */
    var loadingPopup: LoadingPopupView? = null
    /**
     * Ids sent on save, starting at 0; initView loads them from userInfo, and
     * DepartmentSelectedEvent replaces the department and tag ids.
     */
    var departmentId = 0
    var departmentTagId = 0
    var professionalId = 0
    /**
     * Created in initView; the title row's click handler needs it, so initView has to run before
     * that row is tapped.
     */
    lateinit var picker: ProfessionalPicker
    /**
     * Picked avatar as a multipart body; while it is non-null, Save uploads the image instead of
     * sending the profile fields.
     */
    var avatarPart: MultipartBody.Part? = null
    /**
     * Titles offered by the picker; while it is empty, tapping the title row only shows a toast.
     */
    var professionalList = ArrayList<ProfessionalListData>()

    /**
     * Scoped to this fragment, so it lives and dies with this screen and is not shared with other
     * screens.
     */
    private val requestMineViewModel: RequestMineViewModel by viewModels()
    override fun initView() {
        // EventBus throws if the same subscriber registers twice, and unregistering happens only
        // in onDestroy, so a second initView on a rebuilt view would fail without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        picker = ProfessionalPicker(mActivity)
        // Pads the toolbar below the status bar and switches the status bar icons to dark so they
        // show on a light background.
        ImmersionBar.with(this).apply {
            titleBar(getCachedView(R.id.toolbar) as Toolbar)
            statusBarDarkFont(true)
            init()
        }
        (getCachedView(R.id.imgBack) as ImageView).setOnClickListener(SetNavClick(this))
        (getCachedView(R.id.tvTitle) as TextView).text = "个人信息"
        (getCachedView(R.id.tvSave) as TextView).apply {
            visibility = View.VISIBLE
        }
        (getCachedView(R.id.tvSave) as TextView).text = "保存"
        // Asked for up front so the title list is ready before the picker opens; the result comes
        // back through the professionalData observer.
        requestMineViewModel.getProfessional()
        mDatabind.vm = mViewModel
        // When no user is loaded, the fields keep their defaults and the views keep their layout
        // text.
        val value: UserInfo? = AppViewModelHolder.appViewModel.userInfo.value
        value?.let {
            departmentId = it.department_id
            departmentTagId = it.department_tag
            professionalId = it.professional_id
            sex = it.sex
            mViewModel.name.set(it.user_nickname)
            (getCachedView(R.id.et_hospital) as EditText).setText(it.hospital)
            // An empty value shows a grey prompt and a set value shows the name in blue; the tag
            // and title rows below follow the same rule.
            if (it.user_department.isEmpty()) {
                (getCachedView(R.id.tv_department) as TextView).text = "请选择科室"
                (getCachedView(R.id.tv_department) as TextView).setTextColor(resources.getColor(R.color.color_b2b2b2))
            } else {
                (getCachedView(R.id.tv_department) as TextView).text = it.user_department
                (getCachedView(R.id.tv_department) as TextView).setTextColor(resources.getColor(R.color.color_3AA7FF))
            }
            if (it.user_department_tag.isEmpty()) {
                (getCachedView(R.id.tv_tag) as TextView).text = "请选择标签"
                (getCachedView(R.id.tv_tag) as TextView).setTextColor(resources.getColor(R.color.color_b2b2b2))
            } else {
                (getCachedView(R.id.tv_tag) as TextView).text = it.user_department_tag
                (getCachedView(R.id.tv_tag) as TextView).setTextColor(resources.getColor(R.color.color_3AA7FF))
            }
            if (it.professional.isEmpty()) {
                (getCachedView(R.id.tv_professional) as TextView).text = "请选择职称"
                (getCachedView(R.id.tv_professional) as TextView).setTextColor(resources.getColor(R.color.color_b2b2b2))
            } else {
                (getCachedView(R.id.tv_professional) as TextView).text = it.professional
                (getCachedView(R.id.tv_professional) as TextView).setTextColor(resources.getColor(R.color.color_3AA7FF))
            }
            // Only 1 maps to 男; every other code, 0 included, shows 女.
            if (it.sex == 1) {
                mViewModel.sex.set("男")
            } else {
                mViewModel.sex.set("女")
            }
            mViewModel.phone.set(it.mobile)

            val appContext: Application = AppContextHolder.appContext
            // Loading with the application context keeps the request from being tied to this
            // fragment's lifecycle; the placeholder shows while loading, the error icon on
            // failure, and the image is cropped to a circle.
            Glide.with(appContext)
                .load(it.avatar_url)
                .placeholder(R.drawable.img_head)
                .error(R.drawable.icon_error_circle)
                .circleCrop()
                .into(getCachedView(R.id.cirImgHead) as RoundImageView)
        }
    }

    override fun observeData() {
        requestMineViewModel.apply {
            // The numeric arguments tell the shared observer classes which handler in this
            // fragment to route each result to.
            userInfo.observe(viewLifecycleOwner, ResultObserver<UserInfo>(this@SetFragment, 12))
            mFileData.observe(viewLifecycleOwner, IntegralFileListObserver(14, this@SetFragment))
            professionalData.observe(viewLifecycleOwner, CallbackDispatcher(17, this@SetFragment))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(messageEvent: MessageEvent2) {
        messageEvent.message
    }

    /**
     * Runs on the main thread because it edits views. pid 1 updates the tag and pid 2 updates the
     * department, the same values the tag and department rows put in their Bundle; any other pid
     * is ignored. Example: pid 2 with child id 35 sets departmentId to 35 and turns tv_department
     * blue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEvent(tagSelectEvent: DepartmentSelectedEvent) {
        // Remembers which row was changed so its text colour can be set once after the branch.
        var id = 0
        when (tagSelectEvent.pid) {
            1 -> {
                id = R.id.tv_tag
                (getCachedView(R.id.tv_tag) as? TextView)?.text = tagSelectEvent.childDepartmentListData.name
                departmentTagId = tagSelectEvent.childDepartmentListData.id
            }

            2 -> {
                id = R.id.tv_department
                (getCachedView(R.id.tv_department) as? TextView)?.text =
                    tagSelectEvent.childDepartmentListData.name
                departmentId = tagSelectEvent.childDepartmentListData.id
            }

            else -> return
        }
        (getCachedView(id) as? TextView)?.setTextColor(resources.getColor(R.color.color_3AA7FF))

    }

    /**
     * Static helpers that let the nested listener classes reach into this fragment.
     */
    companion object {
        /** The screen's request view model, for its result callbacks. */
        fun requestViewModelOf(setFragment: SetFragment): RequestMineViewModel = setFragment.requestMineViewModel

        /**
         * Opens a draggable bottom list with two choices (album, camera); -1 leaves no item
         * preselected, and PhotoPickerListener receives the chosen position.
         */
        fun showPhotoDialog(setFragment: SetFragment) {
            val activity = setFragment.activity
            val items = arrayOf("相册", "拍照")
            val listener = PhotoPickerListener(setFragment)
            XPopup.Builder(activity).enableDrag(true).asBottomList(null, items, null, -1, listener).show()
        }
    }

    /**
     * Each handler below uses the same 500 ms throttle built on the shared StringUtil.lastTime.
     */
    override fun initListener() {
        (getCachedView(R.id.cirImgHead) as RoundImageView).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // 防止500毫秒内重复点击
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                // When both permissions are missing, a confirm dialog is shown instead; its
                // confirm button runs PermissionRetryCallback, which opens the same photo dialog.
                if (PermissionUtils.isGranted("CAMERA", "STORAGE")) {
                    showPhotoDialog(this)
                } else {
                    val context = context
                    val callback = PermissionRetryCallback(this)
                    XPopup.Builder(context).isDestroyOnDismiss(true)
                        .asConfirm("权限申请", "需要获取相机和文件存储权限以实现上传头像,是否允许", "取消", "确定", callback, null, false)
                        .show()
                }
            }
            // Written on every tap, ignored ones included, and shared by every button. Example:
            // taps at 0, 400 and 800 ms act only on the first, because each gap is 400 ms, which
            // is not more than 500. A tap on another button within 500 ms is ignored too.
            StringUtil.lastTime = currentTimeMillis
        }
        (getCachedView(R.id.tv_nickname) as TextView).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                val context = context
                val callback = NicknameInputCallback(this)
                // Tapping outside does not close the input; the confirmed text goes only into
                // tv_nickname and is sent on the next Save.
                XPopup.Builder(context).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                    .autoOpenSoftInput(true).hasShadowBg(false)
                    .asInputConfirm("昵称", null, null, "请输入昵称姓名", callback)
                    .show()
            }
            StringUtil.lastTime = currentTimeMillis
        }
        (getCachedView(R.id.tv_sex) as TextView).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                val activity = activity
                val items = arrayOf("男", "女")
                // Preselects the current choice; the position comes from SexSelectCallback, not
                // from the loaded user.
                val selected = sexIndex
                val callback = SexSelectCallback(this)
                XPopup.Builder(activity).asCenterList("请选择性别", items, null, selected, callback).show()
            }
            StringUtil.lastTime = currentTimeMillis
        }
        (getCachedView(R.id.tvSave) as TextView).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                val context = context
                val loadingView = XPopup.Builder(context).asLoading("正在修改...")
                loadingView.show()
                // Stored for later dismissal; a new tap replaces the reference with the new
                // dialog.
                loadingPopup = loadingView

                // The nickname and hospital are read from the views at this moment, while the ids
                // and sex come from the fields.
                if (avatarPart == null) {
                    requestMineViewModel.getSetUser(
                        (getCachedView(R.id.tv_nickname) as TextView).text.toString(),
                        sex,
                        age,
                        departmentId,
                        departmentTagId,
                        (getCachedView(R.id.et_hospital) as EditText).text.toString(),
                        professionalId
                    )
                } else {
                    requestMineViewModel.getUploadImage(avatarPart!!)
                }
            }
            StringUtil.lastTime = currentTimeMillis
        }
        (getCachedView(R.id.btnOut) as Button).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                val context = context
                val callback = LogoutCallback(this)
                XPopup.Builder(context).isDestroyOnDismiss(true)
                    .asConfirm("提示", "确定要退出登录吗", "取消", "确定", callback, null, false)
                    .show()
            }
            StringUtil.lastTime = currentTimeMillis
        }

        (getCachedView(R.id.tvCancellation) as TextView).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                // Opens the account security screen; nothing here is saved first.
                NavHelper.navigate(
                    NavHelper.findNavController2(this),
                    R.id.action_mainfragment_to_SecurityFragment
                )
            }
            StringUtil.lastTime = currentTimeMillis
        }

        //事业的标签
        (getCachedView(R.id.ll_tag) as LinearLayout).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                NavHelper.navigate(
                    NavHelper.findNavController2(this),
                    R.id.action_mainfragment_to_SetTagFragment,
                    Bundle().apply {
                        // pid 1 marks a tag pick; handleEvent uses it to tell which row to update.
                        putInt("pid", 1)
                    }
                )
            }
            StringUtil.lastTime = currentTimeMillis
        }
        //科室选择
        (getCachedView(R.id.ll_department) as LinearLayout).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                NavHelper.navigate(
                    NavHelper.findNavController2(this),
                    R.id.action_mainfragment_to_SetTagFragment,
                    Bundle().apply {
                        // pid 2 marks a department pick for handleEvent.
                        putInt("pid", 2)
                    }
                )
            }
            StringUtil.lastTime = currentTimeMillis
        }
        //职称
        (getCachedView(R.id.tv_professional) as TextView).setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500L) {
                if (professionalList.isNotEmpty()) {
                    // 选择器宽度设为140dp
                    val contentView = picker.contentView
                    val layoutParams = contentView.layoutParams
                    // Converts 140 dp to pixels; at density 3.0 the width is 420 px.
                    layoutParams.width = (contentView.resources.displayMetrics.density * 140).toInt()
                    contentView.layoutParams = layoutParams
                    picker.setData(professionalList)
                    // 按id和名称查找当前职称的位置
                    val position = professionalList.binarySearch(
                        ProfessionalListData(
                            professionalId,
                            (getCachedView(R.id.tv_professional) as TextView).text.toString()
                        ),
                        compareBy<ProfessionalListData>({ it.id }, { it.name })
                    )
                    picker.setDefaultPosition(position)
                    // Assigned on every open; the picked title is handled by
                    // ProfessionalPickedListener.
                    picker.setOnOptionPickedListener(ProfessionalPickedListener(this))
                    picker.show()
                } else {
                    ToastUtils.showShort("未获取到职称列表")
                }
            }
            StringUtil.lastTime = currentTimeMillis
        }
    }

    /**
     * Confirm action of the permission dialog: it opens the photo source list.
     */
    class PermissionRetryCallback(
        private val fragment: SetFragment
    ) : OnConfirmListener {
        override fun onConfirm() {
            SetFragment.showPhotoDialog(fragment)
        }
    }

    /**
     * Writes the entered text into tv_nickname; Save reads the nickname from that view.
     */
    class NicknameInputCallback(
        private val fragment: SetFragment
    ) : OnInputConfirmListener {
        override fun onConfirm(s: String) {
            (fragment.getCachedView(R.id.tv_nickname) as TextView).text = s
        }
    }

    /**
     * Confirm action of the logout dialog.
     */
    class LogoutCallback(
        private val fragment: SetFragment
    ) : OnConfirmListener {
        override fun onConfirm() {
            // Clears the stored user and token, then sets the shared userInfo to null so its
            // observers see the signed-out state, and leaves this screen.
            UserSession.setUser(null)
            UserSession.setToken(null)
            AppViewModelHolder.appViewModel.userInfo.value = null
            NavHelper.findNavController2(fragment).navigateUp()
        }
    }

    /**
     * Picks by comparing the item text, not its position: "男" gives sex 1 and index 0, and any
     * other text gives sex 2 and index 1.
     */
    class SexSelectCallback(
        private val fragment: SetFragment
    ) : OnSelectListener {
        override fun onSelect(position: Int, text: String) {
            if (TextUtils.equals("男", text)) {
                fragment.sex = 1
                fragment.sexIndex = 0
                (fragment.getCachedView(R.id.tv_sex) as TextView).text = "男"
            } else {
                fragment.sex = 2
                fragment.sexIndex = 1
                (fragment.getCachedView(R.id.tv_sex) as TextView).text = "女"
            }
        }
    }

    /**
     * View cache for getCachedView, keyed by view id and filled the first time each id is looked
     * up.
     */
    val viewCache47 = LinkedHashMap<Int, View>()

    override fun getLayoutId(): Int = R.layout.fragment_set

    /**
     * Clears the cache so that views from a destroyed hierarchy are not returned after the view is
     * rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    /** Ends the EventBus registration made in initView, so a closed screen gets no more picks. */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Returns the cached view, or else looks it up in the current root view and caches it. A
     * missing view is not cached, so it is looked up again on the next call. Before the view
     * exists the result is null, so callers that cast with "as" must run while the view is alive.
     */
    override fun getCachedView(id: Int): View? {
        var view = viewCache47[id]

        if (view == null) {
            view = getView()?.findViewById<View>(id)
            if (view != null) {
                viewCache47[id] = view
            }
        }

        return view
    }

    override fun clearCache() {
        viewCache47.clear()
    }
}
