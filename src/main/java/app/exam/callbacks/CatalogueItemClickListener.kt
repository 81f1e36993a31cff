/*
 * When a catalogue entry is tapped, posts its position in a BackToHomeEvent on the default
 * EventBus. It then navigates up from CatalogueFragment.
 */
package app.exam.callbacks

import android.view.View
import android.widget.AdapterView
import event.BackToHomeEvent
import app.navigation.NavHelper
import com.priridex.mednews.ui.fragment.home.exam.CatalogueFragment
import org.greenrobot.eventbus.EventBus

class CatalogueItemClickListener(
    private val fragment: CatalogueFragment
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        EventBus.getDefault().post(BackToHomeEvent(position))
        NavHelper.findNavController2(fragment).navigateUp()
    }
}
