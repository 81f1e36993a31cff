/*
 * Throttled click callback that opens the image picker for the back qualification image and marks
 * slot 1 as current.
 */
package app.login.callbacks

import android.view.View
import android.widget.ImageView
import app.throttle.StringUtil
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.login.SetQualificationsFragment

class QualificationBackClickListener(
    private val fragment: SetQualificationsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val timestamp = System.currentTimeMillis()
        // ignore repeated clicks within 500 ms
        if (timestamp - StringUtil.lastTime > 500L){
            SetQualificationsFragment.showImagePicker(fragment,
                fragment.requireView().findViewById<View>(R.id.iv_qualification_back) as ImageView
            )
            fragment.currentIndex = 1
        }
        // The timestamp is shared through StringUtil, so clicks on the other throttled buttons
        // also count.
        StringUtil.lastTime = timestamp
    }
}
