/*
 * Makes the keyboard's search action click the tvSearch view, which it looks up from the root view
 * of the field being edited.
 */
package searchlisteners

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.priridex.mednews.R

/**
 * The keyboard's search key on the search box does what the search button (tvSearch) next to it
 * does.
 */
class SearchEditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Other actions return false and keep their default handling. The search action is
        // consumed even when no tvSearch is found.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            v.rootView.findViewById<View>(R.id.tvSearch)?.performClick()
            return true
        }
        return false
    }
}
