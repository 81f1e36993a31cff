/*
 * Ties a layout, a reflectively created view model and a fixed set-up order together;
 * onViewCreated also links the view model's loading events to showLoading and dismissLoading, and
 * onResume posts the first load on a handler that onDestroyView clears.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.listeners.CallbackDispatcher
import app.media.ImageLoader
import app.media.dispatch.DispatchRunnable
import app.network.ApiError
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel

/**
 * Base of the app's fragments: inflates [getLayoutId], creates the view model named by the first
 * type argument, runs the set-up hooks once the view exists and [loadData] on the first resume.
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    /**
     * Set in onAttach, which throws ClassCastException unless the host context is an
     * AppCompatActivity.
     */
    lateinit var mActivity: AppCompatActivity

    /** True until the first resume has started [loadData]. */
    var isFirstLoad = true
    private val handler = Handler(Looper.getMainLooper())

    abstract fun getLayoutId(): Int

    abstract fun initView()

    open fun onInitView() {}
    open fun initListener() {}
    open fun initRefreshLayout() {}
    open fun createObserver() {}
    open fun observeData() {}
    open fun initData() {}

    /** Runs once, on the first resume, shortly after the screen shows. */
    open fun loadData() {}

    open fun showLoading(message: String) {}
    open fun dismissLoading() {}
    open fun toggleLoading() {}
    open fun clearCache() {}
    open fun onVisibleChanged() {}
    open fun handleError(exception: ApiError) {}

    /** Hides the loading dialog when the view model says a request is over. */
    fun handleStateChange() = dismissLoading()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as AppCompatActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset for each new view, so a recreated view can post its first load again.
        isFirstLoad = true
        // The class comes from the first type argument of the direct superclass, so a subclass
        // must extend BaseFragment<ConcreteViewModel> itself; the instance is scoped to this
        // fragment.
        mViewModel = ViewModelProvider(this).get(ImageLoader.getViewModelClass(this))
        onInitView()
        initView()
        initListener()
        initRefreshLayout()
        createObserver()
        observeData()
        mViewModel.loadingChange.showDialog.observeInFragment(this) { showLoading(it) }
        mViewModel.loadingChange.dismissDialog.observeInFragment(this, CallbackDispatcher(1, this))
        initData()
    }

    override fun onResume() {
        super.onResume()
        // During onResume the lifecycle still reads STARTED, because RESUMED is set after it
        // returns, so this holds on every resume and isFirstLoad alone gates the post.
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirstLoad) {
            handler.postDelayed(DispatchRunnable(2, this), 300)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibleChanged()
    }

    override fun onDestroyView() {
        // Drops a first load that is still waiting out its 300 ms, so it cannot run after the view
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun dismissDialog(fragment: BaseFragment<*>) = fragment.dismissLoading()
    }
}
