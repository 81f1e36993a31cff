/*
 * Forwards the stored calendar day to the callback and returns Unit. A non-TextView argument makes
 * the cast throw.
 */
package ui.style

import android.widget.TextView
import app.calendar.CalendarItem
import vg.SingleArgAction

class TextViewClickAction(val callback: SingleArgAction, val item: CalendarItem.DayOfMonth) : SingleArgAction {

    override fun invoke(it: Any?): Any {
        it as TextView
        callback.invoke(item)
        return Unit
    }
}
