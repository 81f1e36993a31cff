/*
 * Throttled click callback that marks slot 0 as current and then opens the image picker for the
 * front qualification image.
 */
package app.login.callbacks

import android.view.View
import android.widget.ImageView
import app.throttle.StringUtil
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment

class QualificationFrontClickListener(
    private val fragment: SetQualificationsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val timestamp = System.currentTimeMillis()
        // ignore repeated clicks within 500 ms
        if (timestamp - StringUtil.lastTime > 500L){
            // Unlike the back-side listener, this one sets the index before the picker opens.
            fragment.currentIndex = 0
            SetQualificationsFragment.showImagePicker(fragment,
                fragment.requireView().findViewById<View>(R.id.iv_qualification_front) as ImageView
            )
        }
        // The timestamp is updated even for ignored clicks, so taps less than 500 ms apart keep
        // being ignored.
        StringUtil.lastTime = timestamp
    }
}
