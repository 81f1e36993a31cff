/*
 * Inflates the layout returned by getLayoutId through data binding, stores the binding in
 * mDatabind and returns its root as the fragment view; onDestroyView then empties the cache map
 * via clearCache.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel

import java.util.LinkedHashMap

abstract class BaseBindingFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM>() {

    lateinit var mDatabind: DB
    val cache = LinkedHashMap<Any, Any>()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutId = getLayoutId()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Without a lifecycle owner, LiveData expressions bound in the layout would not update the
        // views.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun clearCache() = cache.clear()

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
