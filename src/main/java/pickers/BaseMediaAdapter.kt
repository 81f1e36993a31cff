/*
 * Abstract RecyclerView adapter that tracks selected media items by their Uri. Subclasses supply
 * the view holders and binding.
 */
package pickers

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import media.MediaItem

abstract class BaseMediaAdapter<VH : RecyclerView.ViewHolder, T : MediaItem>(
    var items: List<T>,
    selectedPaths: ArrayList<Uri>
) : RecyclerView.Adapter<VH>() {
    /**
     * Keeps the caller's list itself rather than a copy, so selection changes show up in the
     * passed list.
     */
    var selectedPaths: MutableList<Uri> = selectedPaths

    fun isSelected(item: T): Boolean = selectedPaths.contains(item.uri)

    fun selectAll() {
        selectedPaths.clear()
        // Replaces the previous selection with every item's Uri; an item listed twice adds its Uri
        // twice.
        selectedPaths.addAll(items.map { it.uri })
        notifyDataSetChanged()
    }

    fun updateData(items: List<T>, selectedPaths: ArrayList<Uri>) {
        this.items = items
        this.selectedPaths = selectedPaths
        notifyDataSetChanged()
    }

    /**
     * Changes only the selection list and does not notify the adapter, so the caller must refresh
     * the affected row.
     */
    fun toggleSelection(item: T) {
        if (selectedPaths.contains(item.uri)) {
            selectedPaths.remove(item.uri)
        } else {
            selectedPaths.add(item.uri)
        }
    }
}
