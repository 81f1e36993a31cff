/*
 * Base activity whose onCreate sets the content, gets the view model and wires its loading events
 * to observers. The view model class comes from ImageLoader.getViewModelClass and is assigned
 * after the content is set, so setupBinding cannot use mViewModel, while initView and initData,
 * which run next, can. The network state observer is attached last.
 */
package app.listeners

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel

import app.network2.NetworkMonitor

import app.media.ImageLoader

/**
 * <pre>
 *     desc   : Activity基类
 * </pre>
 */
abstract class BaseMvvmActivity<VM : BaseViewModel> : AppCompatActivity() {

     lateinit var mViewModel: VM
    @JvmField
    var useBinding: Boolean = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun showMessage(msg: String)

    abstract fun initData()

    open fun setupBinding() {
    }

    abstract fun toggleLoading()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // useBinding must already be true when this line runs; a subclass that sets it later gets
        // the plain layout, and setupBinding never runs.
        if (!useBinding) {
            setContentView(getLayoutId())
        } else {
            setupBinding()
        }

        mViewModel = ViewModelProvider(this).get(ImageLoader.getViewModelClass(this))
        //页面事件监听相关
        mViewModel.loadingChange.showDialog.observe(this, CallbackAdapter(0, this))
        mViewModel.loadingChange.dismissDialog.observe(this, CallbackDispatcher2(0, this))

        initView()
        initData()
        NetworkMonitor.getInstance().mNetworkStateCallback.observe(this, CallbackDispatcher(0, this))

    }


}
