/*
 * After an upload result, sets the view model's status from the fragment type, reloads upload
 * details, posts MessageEvent2(1) on the default EventBus and refreshes the operate bar.
 */
package app.mine

import event.MessageEvent2
import com.priridex.mednews.ui.fragment.mine.IntegralDetailGroupFragment
import org.greenrobot.eventbus.EventBus

class IntegralDetailGroupUploadHandler(
    private val fragment: IntegralDetailGroupFragment,
) : (ArrayList<*>) -> Unit {

    override fun invoke(data: ArrayList<*>) {
        // Type 3 gets status 5; every other type gets 4.
        if (fragment.type == 3) {
            fragment.mViewModel.status.set(5)
        } else {
            fragment.mViewModel.status.set(4)
        }
        IntegralDetailGroupFragment.getRequestMineViewModelOf(fragment).getUploadDetail(fragment.mViewModel.uploadCount.get())
        EventBus.getDefault().post(MessageEvent2(1))
        fragment.updateOperateBar()
    }
}
