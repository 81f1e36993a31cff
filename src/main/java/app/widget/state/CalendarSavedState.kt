/*
 * Carries a View's superclass state plus an optional Calendar across saves. writeToParcel writes
 * the parent state and then the Calendar as Serializable, and the Parcel constructor reads them
 * back in that same order, which must stay matched. CREATOR, exposed as a static field, is how
 * Parcelable rebuilds instances.
 */
package app.widget.state

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import java.util.Calendar

class CalendarSavedState : View.BaseSavedState {
    @JvmField
    val calendar: Calendar?

    constructor(parcel: Parcel) : super(parcel) {
        // A missing or non-Calendar value reads as null.
        calendar = parcel.readSerializable() as? Calendar
    }

    constructor(calendar: Calendar?, superState: Parcelable?) : super(superState) {
        this.calendar = calendar
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeSerializable(calendar)
    }

    companion object {
        @JvmField
        val CREATOR: CalendarCreator = CalendarCreator()
    }

    class CalendarCreator : Parcelable.Creator<CalendarSavedState> {
        override fun createFromParcel(parcel: Parcel): CalendarSavedState {
            return CalendarSavedState(parcel)
        }

        override fun newArray(size: Int): Array<CalendarSavedState?> {
            return arrayOfNulls(size)
        }

    }
}
