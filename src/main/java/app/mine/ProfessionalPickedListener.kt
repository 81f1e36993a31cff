/*
 * Wheel-picker callback that writes the chosen ProfessionalListData into SetFragment's
 * professionalId and its tv_professional label.
 */
package app.mine

import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.priridex.mednews.R
import com.priridex.mednews.data.entity.ProfessionalListData
import com.priridex.mednews.ui.fragment.mine.SetFragment

/**
 * Takes the title picked in the profile screen's professional picker: its id is what Save sends,
 * its name is shown in blue like the other chosen fields.
 */
class ProfessionalPickedListener(private val fragment: SetFragment) : OnOptionPickedListener {
    override fun onOptionPicked(position: Int, item: Any?) {
        // Any item that is not a ProfessionalListData, null included, is ignored and leaves the
        // previous choice in place.
        val professional = item as? ProfessionalListData ?: return
        // The id, not the list position, is what gets stored.
        fragment.professionalId = professional.id
        (fragment.getCachedView(R.id.tv_professional) as TextView).apply {
            text = professional.name
            setTextColor(resources.getColor(R.color.color_3AA7FF))
        }
    }
}
