/*
 * Stores item delegates in a SparseArray keyed by integer view type.
 */
package adapter

import android.util.SparseArray

/** Holds the item delegates of an adapter, keyed by view type. */
class ItemDelegateManager<T> {
    val delegates: SparseArray<ItemDelegate<T>> = SparseArray()
}
