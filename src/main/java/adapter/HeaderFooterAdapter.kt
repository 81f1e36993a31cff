/*
 * Lays a data list out between header and footer views in a RecyclerView: headers come first, then
 * data items, then footers. Header and footer views are kept in sparse arrays keyed by view type,
 * so getItemViewType returns a key and onCreateViewHolder looks that key up again, falling back to
 * the delegate registered under that type. Data positions are offset by headerCount before they
 * reach the list, the delegate or the click listener. On grid and staggered-grid layouts, headers
 * and footers are stretched to the full width, through a wrapped span lookup and the item's layout
 * params respectively.
 */
package adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

open class HeaderFooterAdapter<T>(val data: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by the row click listeners at click time; while it is null, clicks on data rows do
     * nothing.
     */
    var onItemClickListener: ItemClickListener? = null
    /**
     * Header views keyed by view type; SparseArray keeps keys ascending, so position i shows the
     * header with the i-th smallest key, not the i-th one added. Keys must not clash with footer
     * keys or delegate view types, since onCreateViewHolder checks headers first.
     */
    val headerViews = SparseArray<View>()
    val footerViews = SparseArray<View>()
    /** Item delegates keyed by view type. */
    val delegateManager: ItemDelegateManager<T> = ItemDelegateManager()

    val headerCount: Int
        get() = headerViews.size()

    /**
     * Example with two headers, three items and one footer (six rows): positions 0 and 1 return
     * the header keys, 2 to 4 the delegate's type, and 5 the key of footer index 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position < headerCount -> {
                headerViews.keyAt(position)
            }
            position < headerCount + (itemCount - headerCount - footerViews.size()) -> {
                // The last registered delegate decides the view type; without delegates it is 0.
                val delegates = delegateManager.delegates
                if (delegates.size() > 0) {
                    data[position - headerCount]
                    val index = delegates.size() - 1
                    if (index < 0) {
                        throw IllegalArgumentException(
                            "No ItemDelegate added that matches position=${position - headerCount} in data source"
                        )
                    }
                    delegates.valueAt(index).prepare()
                    delegates.keyAt(index)
                } else {
                    0
                }
            }
            else -> {
                footerViews.keyAt(position - headerCount - (itemCount - headerCount - footerViews.size()))
            }
        }
    }

    /**
     * Only grid managers are changed, and the previous span lookup is wrapped rather than
     * replaced, so data rows keep whatever span sizes it gave.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val gridLayoutManager = layoutManager
            val oldLookup = gridLayoutManager.spanSizeLookup
            gridLayoutManager.spanSizeLookup =
                SpanSizeLookupWrapper(
                    { manager: GridLayoutManager, lookup: GridLayoutManager.SpanSizeLookup, position: Int ->
                        val type = getItemViewType(position)
                        when {
                            // Headers and footers are recognised by their view type, which is the
                            // key they are stored under, and they take the whole row.
                            headerViews.get(type) != null -> {
                                manager.spanCount
                            }
                            footerViews.get(type) != null -> {
                                manager.spanCount
                            }
                            else -> {
                                lookup.getSpanSize(position)
                            }
                        }
                    },
                    layoutManager,
                    oldLookup
                )
            gridLayoutManager.spanCount = gridLayoutManager.spanCount
        }
    }

    override fun getItemCount(): Int {
        return data.size + headerCount + footerViews.size()
    }

    /**
     * Header and footer rows get no binding, since their views are supplied ready-made; data rows
     * get the list item and its data index.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ItemViewHolder

        when {
            position < headerCount -> {
                // do nothing
            }
            position < itemCount - footerViews.size() -> {
                val item = data[position - headerCount]
                delegateForItem(viewHolder.adapterPosition - headerCount)
                    .convert(viewHolder, item, viewHolder.adapterPosition - headerCount)
            }
            else -> {
                // do nothing
            }
        }
    }

    /** Binding always uses the first registered delegate. */
    private fun delegateForItem(position: Int): ItemDelegate<T> {
        val delegates = delegateManager.delegates
        // With no delegate registered, binding a data row fails with IllegalArgumentException.
        if (delegates.size() <= 0) {
            throw IllegalArgumentException(
                "No ItemDelegateManager added that matches position=$position in data source"
            )
        }
        val delegate = delegates.valueAt(0)
        delegate.prepare()
        return delegate
    }

    /**
     * A header key wins over a footer key, and both win over delegates; header and footer holders
     * wrap the stored view itself. Only delegate rows get click listeners.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when {
            headerViews[viewType] != null -> {
                ItemViewHolder(headerViews[viewType]!!)
            }
            footerViews[viewType] != null -> {
                ItemViewHolder(footerViews[viewType]!!)
            }
            else -> {
                // A delegate must be registered under this view type, or the non-null assertion
                // throws.
                val delegate = delegateManager.delegates[viewType]!!
                val layoutId = delegate.getItemLayoutId()
                val convertView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
                val viewHolder = ItemViewHolder(convertView)
                viewHolder.convertView.setOnClickListener(ViewHolderClickListener(this, viewHolder))
                viewHolder.convertView.setOnLongClickListener(ViewHolderLongClickListener(this, viewHolder))
                viewHolder
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as ItemViewHolder
        var isHeaderOrFooterViewType = false
        val position = viewHolder.layoutPosition
        // The second bound equals itemCount minus the footer count; with two headers, three items
        // and one footer, positions 0, 1 and 5 count as header or footer.
        if (position < headerCount || position >= itemCount - headerCount - footerViews.size() + headerCount) {
            isHeaderOrFooterViewType = true
        }
        if (isHeaderOrFooterViewType) {
            // Headers and footers span the full width in a staggered grid.
            val lp = viewHolder.itemView.layoutParams
            if (lp != null && lp is StaggeredGridLayoutManager.LayoutParams) {
                lp.isFullSpan = true
            }
        }
    }

    /**
     * The listener type meant for long clicks; other listeners leave long clicks unconsumed too.
     */
    abstract class EmptyItemClickListener : ItemClickListener
    interface ItemClickListener {
        fun onItemClick(position: Int)
    }
}
