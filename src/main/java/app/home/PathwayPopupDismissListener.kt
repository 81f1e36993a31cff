/*
 * Restores the ClinicalPathwayFragment screen when its popup closes: hides the shadow view and
 * sets the year, department and scope arrows back to pathway_pop_up. requireView throws if the
 * fragment has no view, so the popup must be dismissed while the view is alive.
 */
package app.home

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import com.priridex.mednews.R
import com.priridex.mednews.ui.fragment.home.ClinicalPathwayFragment

class PathwayPopupDismissListener(
    private val fragment: ClinicalPathwayFragment
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        fragment.requireView().findViewById<View>(R.id.shadow)
            .visibility = View.GONE
        fragment.requireView()
            .findViewById<ImageView>(R.id.iv_year_arrow)
            .setImageResource(R.drawable.pathway_pop_up)
        fragment.requireView()
            .findViewById<ImageView>(R.id.iv_department_arrow)
            .setImageResource(R.drawable.pathway_pop_up)
        fragment.requireView()
            .findViewById<ImageView>(R.id.iv_scope_arrow)
            .setImageResource(R.drawable.pathway_pop_up)
    }
}
