/*
 * Lets the user pick a parent department from a grid and then a child department from a list,
 * seeding profile fields from the shared user info. initView requests the department list and
 * wires the clicks. A grid click fetches that department's children and resets the child choice. A
 * list click toggles the child choice, and btn_sure is enabled only while a child is picked.
 * observeData hands the department, child-department and user-info LiveData to callback objects
 * that receive this fragment, and the companion's peek functions expose the private adapter and
 * view models to code holding the fragment.
 */
package com.priridex.mednews.ui.fragment.login

import android.graphics.drawable.ColorDrawable
import android.view.View
import app.adapter.ChildTagAdapter
import app.adapter.HighlightedDepartmentAdapter
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseNetFragment
import app.login.callbacks.BackClickListener
import callbacks.BackPressedCallback
import app.login.callbacks.DepartmentSelectClickListener
import callbacks.SaveClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.DepartmentListData
import com.priridex.mednews.data.entity.UserInfo
import com.priridex.mednews.viewmodel.request.RequestLoginViewModel
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import app.databinding.MineBaseBinding2
import app.global.AppViewModelHolder.appViewModel
import kotlinx.android.synthetic.main.fragment_set_tag.*
import app.listeners.CallbackAdapter
import app.listeners.CallbackDispatcher
import app.listeners.CallbackDispatcher2
import com.gyf.immersionbar.ImmersionBar
import app.util.view.LazyFactory

class SetTagFragment : BaseNetFragment<MineViewModel, MineBaseBinding2>() {
    /**
     * These start at the defaults shown and are overwritten in initView when appViewModel.userInfo
     * holds a value; they are public, so code holding this fragment can read or change them.
     */
    var userNickname: String = ""
    var hospital: String = ""
    var sex: Int = 1
    var avatar: Int = 0
    var departmentId: Int = 0
    var departmentTag: Int = 0
    var professionalId: Int = 0
    /**
     * Both view models are scoped to this fragment's own viewModelStore, so they are not shared
     * with the activity and are cleared with the fragment.
     */
    private val loginViewModelLazy = createViewModelLazy(RequestLoginViewModel::class, { viewModelStore })
    private val mineViewModelLazy = createViewModelLazy(RequestMineViewModel::class, { viewModelStore })
    /**
     * The child adapter is built on first access through myChildTagAdapter.
     */
    private val childTagAdapterLazy = LazyFactory.create { ChildTagAdapter() }

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var myTagAdapter: HighlightedDepartmentAdapter
    private val myChildTagAdapter: ChildTagAdapter
        get() = childTagAdapterLazy.value

    private val requestLoginViewModel: RequestLoginViewModel
        get() = loginViewModelLazy.value

    private val requestMineViewModel: RequestMineViewModel
        get() = mineViewModelLazy.value
    /**
     * The same list instance is given to myTagAdapter, and grid clicks index it by position, so
     * its order must match what the grid shows.
     */
    val departments = ArrayList<DepartmentListData>() // 创建一个用于存储科室数据的列表


    override fun initView() {
        //加入沉浸式
        ImmersionBar.with(this).apply {
            titleBar(header)
            statusBarDarkFont(true)
            init()
        }
        tvTitle.text = "个人标签"
        requestLoginViewModel.getDepartment()
        // Falls back to 0 when the arguments carry no pid; the value goes to
        // DepartmentSelectClickListener.
        var cachedPid = requireArguments().getInt("pid", 0)

        imgBack.visibility = View.VISIBLE
        // INVISIBLE keeps the view's space in the header; it still gets its text, colour and click
        // listener.
        tvSave.visibility = View.INVISIBLE
        tvSave.text = "跳过"
        tvSave.setTextColor(resources.getColor(R.color.color_3AA7FF))

        imgBack.setOnClickListener(BackClickListener(this@SetTagFragment))

        tvSave.setOnClickListener(SaveClickListener(this@SetTagFragment))

        // The back callback lives as long as this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this))

        val data: UserInfo?  = appViewModel.userInfo.value


        if(data != null) {
            userNickname = data.user_nickname
            departmentId = data.department_id
            departmentTag = data.department_tag
            hospital = data.hospital
            sex = data.sex
            // An empty avatar string gives 0; otherwise the string is parsed, e.g. "3" gives 3.
            avatar = if(data.avatar.length == 0) 0 else data.avatar.toInt()
            professionalId = data.professional_id
        }

        btn_sure.setOnClickListener(DepartmentSelectClickListener(this,cachedPid))

        myTagAdapter = HighlightedDepartmentAdapter(context, departments)

        mRecyclerView.layoutManager = LinearLayoutManager(activity)
        mRecyclerView.adapter = myChildTagAdapter


        // A second click on the selected child department clears the selection
        myChildTagAdapter.setOnItemClickListener { adapter, view, position -> handleItemChildClick(this, adapter, view, position) }

        gridview.adapter = myTagAdapter

        // A transparent selector hides the grid's default press highlight; the chosen item is
        // shown through the adapter's selectedPosition instead.
        gridview.selector = ColorDrawable(0)
        // Example: tapping position 2 requests the children of departments[2].id, marks 2 in the
        // grid and clears any child choice, because old child positions no longer apply.
        gridview.setOnItemClickListener { _, _, position, _ ->
            requestLoginViewModel.getChildDepartment(departments[position].id)
            selectedParentIndex = position
            myTagAdapter.apply {
                selectedPosition = position
                notifyDataSetChanged()
            }
            // -1 means no child chosen; the child adapter's selectedId gets the same -1, though on
            // a real pick it holds a department id rather than a position.
            selectedChildIndex = -1
            myChildTagAdapter.apply {
                selectedId = selectedChildIndex
                notifyDataSetChanged()
            }
        }


    }

    override fun observeData() {
        // Observers are tied to viewLifecycleOwner, so they detach when this view is destroyed and
        // are added again with the next view.
        requestLoginViewModel.departmentListData.observe(viewLifecycleOwner, CallbackDispatcher(11, this))
        requestLoginViewModel.childDepartmentListData.observe(viewLifecycleOwner, CallbackAdapter(11, this))
        requestMineViewModel.userInfo.observe(viewLifecycleOwner, CallbackDispatcher2(12, this))
    }

    override fun getLayoutId() = R.layout.fragment_set_tag

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        const val NO_SELECTION = 0

        /**
         * These let code outside the class reach the private adapter and view models through a
         * fragment reference.
         */
        @JvmStatic
        fun peekMyChildTagAdapter(fragment: SetTagFragment): ChildTagAdapter = fragment.myChildTagAdapter

        @JvmStatic
        fun peekRequestLoginViewModel(fragment: SetTagFragment): RequestLoginViewModel = fragment.requestLoginViewModel

        @JvmStatic
        fun peekRequestMineViewModel(fragment: SetTagFragment): RequestMineViewModel = fragment.requestMineViewModel

        /** A click on a child department; a second click on the selected one clears the selection. */
        @JvmStatic
        fun handleItemChildClick(fragment: SetTagFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = with(fragment) {
                // Example: with child 1 chosen, tapping 1 again resets to -1 and disables
                // btn_sure. Tapping 3 sets the index to 3, sets selectedId to data[3].id and
                // enables btn_sure.
                if (selectedChildIndex == position) {
                    selectedChildIndex = -1
                    myChildTagAdapter.apply {
                        selectedId = selectedChildIndex
                        notifyDataSetChanged()
                    }
                    btn_sure.isEnabled = false
                } else {
                    selectedChildIndex = position
                    myChildTagAdapter.apply {
                        selectedId = myChildTagAdapter.data[position].id
                        notifyDataSetChanged()
                    }
                    btn_sure.isEnabled = true
                }
        }
    }
    /**
     * Stays -1 until a grid item is tapped.
     */
    var selectedParentIndex: Int = -1

    var selectedChildIndex: Int = -1
}
