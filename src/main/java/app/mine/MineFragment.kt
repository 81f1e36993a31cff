/*
 * Shows the "mine" profile screen: a slide banner, the user's avatar, nickname and follow count,
 * and entries that open the user's own pages. initView wires the banner into mBanner and requests
 * slides. onResume and onHiddenChanged fetch user info again whenever the stored login flag is
 * true. observeData sends the two request results through UserInfoObserver and BannerDataBinder.
 * The user result is pushed into the app-wide userInfo, whose observer here fills the name and
 * count. Every click handler shares the StringUtil.lastTime debounce, and most send logged-out
 * users to the login screen instead.
 */
package app.mine

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapter.BannerBean
import ui.base.BaseNetFragment
import ext.parseState
import app.context.AppContextHolder
import app.databinding.MineInfoBinding
import app.global.AppViewModelHolder
import logging.LogConfig
import app.navigation.navController
import app.navigation.navigateTo
import app.throttle.StringUtil
import com.zhpan.bannerview.utils.BannerUtils
import com.bumptech.glide.Glide
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.Slide
import com.priridex.mednews.ui.activity.PrivacyActivity
import com.priridex.mednews.viewmodel.request.RequestMineViewModel
import com.priridex.mednews.viewmodel.state.MineViewModel
import com.tencent.mmkv.MMKV
import com.zhpan.bannerview.BannerViewPager
import kotlinx.android.synthetic.main.fragment_mine.*

class MineFragment : BaseNetFragment<MineViewModel, MineInfoBinding>() {
    // Set in initView and read by BannerDataBinder, so slide data must not be bound before
    // initView runs, or the lateinit access throws.
    lateinit var mBanner: BannerViewPager<Slide>

    companion object {
        fun getInstance(): MineFragment = MineFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine


    // viewModels() scopes this to the fragment itself, so userInfo and slideData outlive a view
    // recreation while their observers follow viewLifecycleOwner.
    private val requestMineViewModel: RequestMineViewModel by viewModels()

    override fun initView() {
        mDatabind.vm = mViewModel
        // Fills the header from app-wide user info already held. When that is null, the name,
        // count and avatar are left untouched here.
        val loginData = AppViewModelHolder.appViewModel.userInfo.value
        loginData?.apply {
            mViewModel.name.set(user_nickname)
            mViewModel.focus_num.set(user_follow_count)
            val appContext = AppContextHolder.appContext
            // Glide.with on the application context ties this request to the application lifecycle
            // rather than the fragment's.
            Glide.with(appContext).load(avatar_url).placeholder(R.drawable.img_head).error(R.drawable.icon_error_circle).circleCrop().into(img_me_head)
        }

        //Banner
        mBanner = mine_Banner as BannerViewPager<Slide>
        mBanner.setAdapter(BannerBean())
        mBanner.setIndicatorSliderGap(BannerUtils.dp2px(6.0f))
        mBanner.setScrollDuration(800)
        // Registers the banner as an observer of this fragment's lifecycle, so it receives the
        // fragment's start and stop events.
        lifecycle.addObserver(mBanner)
        mBanner.setIndicatorStyle(4)
        // All settings above apply before create() builds the banner. The slide request that
        // follows returns through slideData to BannerDataBinder, which restyles the indicator and
        // refreshes the data.
        mBanner.create()

        //获取幻灯片数据
        requestMineViewModel.getBanner(3)
    }

    // Called when the fragment is shown or hidden without being recreated. On becoming visible it
    // repeats the check made in onResume, so coming back to this screen refreshes the profile.
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // The login flag is read from the default MMKV store, and a missing key counts as
            // logged out.
            if(MMKV.defaultMMKV().decodeBool("login", false))
                requestMineViewModel.getUserInfo_2()
            else {
                // Logged-out users get no profile fetch. The avatar view is reloaded with the same
                // placeholder and error drawables instead of a user URL.
                val appContext = AppContextHolder.appContext
                Glide.with(appContext).load("").placeholder(R.drawable.img_head).error(R.drawable.icon_error_circle).circleCrop().into(img_me_head)
            }
        }
    }

    // Fetches user info on every resume while logged in, so the header follows login or profile
    // changes made on other screens.
    override fun onResume() {
        super.onResume()
        if (LogConfig.jetpackMvvmLog && !TextUtils.isEmpty("2222")) {
            Log.d("JetpackMvvm", "2222")
        }
        if(MMKV.defaultMMKV().decodeBool("login", false)) requestMineViewModel.getUserInfo_2() else {
            val appContext = AppContextHolder.appContext
            Glide.with(appContext).load("").placeholder(R.drawable.img_head).error(R.drawable.icon_error_circle).circleCrop().into(img_me_head)
        }

    }

    override fun onStart() {
        super.onStart()
        if (LogConfig.jetpackMvvmLog && !TextUtils.isEmpty("111")) {
            Log.d("JetpackMvvm", "111")
        }
    }

    // Each entry below follows one pattern: a 500 ms debounce through the shared
    // StringUtil.lastTime, then navigation to its target when the login flag is true, otherwise to
    // the login screen.
    override fun initListener() {
        // 设置
        rl_setinfo.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastTime is overwritten on every tap, whether or not it passed. Starting from
            // lastTime 0, taps at 1000, 1300 and 1700 ms navigate only on the first, because the
            // later gaps of 300 and 400 are not above 500. The field is shared, so a tap on a
            // different entry within 500 ms is dropped too.
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_mainfragment_to_SetFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }
        // 收藏
        tv_mine_collect.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                // Collect and like open the same destination, told apart by listType 1 here and 2
                // for the like entry.
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_mainfragment_to_CollectFragment, Bundle().apply {
                    putInt("listType",1)
                })
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis

        }
        // 点赞
        tv_mine_like.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_mainfragment_to_CollectFragment,Bundle().apply {
                    putInt("listType",2)
                })
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 设置
        tv_mine_set.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_mainfragment_to_SetFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 我的关注
        tv_me_focus.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_mainfragment_to_MyFocusFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 我的发布
        tv_me_publish.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_to_MyPublishFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 发布
        tv_me_release.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.uploadFileFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 我的上传
        tv_me_upload.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.mineUploadFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 成长值
        tv_me_integral.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.integralManegeFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 我的评论
        tv_mine_comment.apply{
            // 到达固定时间点之后才显示入口
            visibility = if(System.currentTimeMillis()>=1673834310000L) View.VISIBLE else View.GONE
            // The visibility above is decided once, when listeners are set, by comparing the clock
            // with a fixed epoch-millisecond value. It isn't checked again while the screen stays
            // open.
            setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - StringUtil.lastTime > 500) {
                    if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_mainfragment_to_MyCommentFragment)
                    else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
                }
                StringUtil.lastTime = currentTimeMillis
            }
           
        }

        // 浏览记录
        tv_mine_browse.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                if(MMKV.defaultMMKV().decodeBool("login", false)) navController().navigateTo(R.id.action_mainfragment_to_BrosweFragment)
                else navController().navigateTo(R.id.action_mainfragment_to_loginFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 隐私政策
        tv_mine_privacy.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                // The privacy page opens as a separate activity rather than through navController,
                // needs no login, and carries the literal string 隐私政策 under the web_url extra.
                startActivity(
                    Intent(activity, PrivacyActivity::class.java)
                        .putExtra("web_url", "隐私政策")
                )
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 了解我们
        tv_mine_we.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                // About-us here and feedback below need no login; only the debounce applies.
                navController().navigateTo(R.id.action_mainfragment_to_WeFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

        // 意见反馈
        tv_mine_feedback.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - StringUtil.lastTime > 500) {
                navController().navigateTo(R.id.action_to_FeedbackFragment)
            }
            StringUtil.lastTime = currentTimeMillis
        }

    }

    override fun observeData() {
        requestMineViewModel.apply {
            // parseState receives each state together with UserInfoObserver as the handler for the
            // loaded UserInfo. Observing with viewLifecycleOwner removes the observer when the
            // view is destroyed.
            userInfo.observe(viewLifecycleOwner , Observer{
                parseState(it, UserInfoObserver(this@MineFragment))
            })

            slideData.observe(viewLifecycleOwner , Observer{
                // Slides go to BannerDataBinder, which needs mBanner already set by initView.
                parseState(it, BannerDataBinder(this@MineFragment))
            })
        }
       // UserInfoObserver writes to this value, so fetched info and app-wide changes both update
       // the name and follow count. A null value leaves the current text shown.
       AppViewModelHolder.appViewModel.userInfo.observeInFragment(this@MineFragment) {
           if (it != null) {
               mViewModel.name.set(it.user_nickname)
               mViewModel.focus_num.set(it.user_follow_count)
           }
       }

    }
}
