/*
 * Extends BaseBindingActivity, makes showMessage and toggleLoading final no-ops, and leaves
 * initData as an overridable no-op.
 */
package ui.base

import androidx.databinding.ViewDataBinding
import app.listeners.BaseBindingActivity
import com.priridex.jetpackarch.base.viewmodel.BaseViewModel

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> :
    BaseBindingActivity<VM, DB>() {

    final override fun showMessage(message: String) {
    }

    override fun initData() {
    }

    final override fun toggleLoading() {

    }

}
