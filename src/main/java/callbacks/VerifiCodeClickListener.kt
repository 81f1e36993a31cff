/*
 * Requests a new code through the fragment's request view model for the phone held in its state
 * view model, then starts the countdown on the CutDownView.
 */
package callbacks

import android.view.View
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.LoginVerifiFragmentNew
import com.priridex.mednews.weight.CutDownView

/**
 * "重新获取" on the code screen: sends a new SMS code to the same phone and starts the countdown
 * again. The countdown view stays disabled while it runs, so this only fires once it has ended.
 */
class VerifiCodeClickListener(
    private val fragment: LoginVerifiFragmentNew
) : View.OnClickListener {
    override fun onClick(view: View) {
        LoginVerifiFragmentNew.requestViewModelOf(fragment).getNoCode(fragment.mViewModel.phone.get())
        val cutDownView = fragment.requireView().findViewById<CutDownView>(R.id.tvRgYzm)
        // Posting with no delay runs the countdown runnable on the view's handler in a later loop
        // pass, not inside this click.
        cutDownView.timerHandler.postDelayed(cutDownView.countDownRunnable, 0L)
    }
}
