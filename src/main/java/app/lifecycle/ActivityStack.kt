/*
 * Shared mutable list of activities whose element type allows null entries.
 */
package app.lifecycle

import android.app.Activity
import java.util.LinkedList

/**
 * The activities alive now, the most recently created last.
 */
object ActivityStack {
    val activities = LinkedList<Activity?>()
}
