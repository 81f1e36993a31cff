/*
 * Shows the layout through data binding: onCreate sets useBinding before the base onCreate runs,
 * so the base calls setupBinding, which inflates getLayoutId() and binds it to this activity's
 * lifecycle.
 */
package app.listeners

import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.priridex.jetpackarch.base.viewmodel.BaseViewModel

abstract class BaseBindingActivity<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseMvvmActivity<VM>() {

    lateinit var mDatabind: DB

    final override fun setupBinding() {
        mDatabind =
            DataBindingUtil.setContentView(this, getLayoutId())
        mDatabind.lifecycleOwner = this
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        useBinding = true
        super.onCreate(savedInstanceState)
    }
}
