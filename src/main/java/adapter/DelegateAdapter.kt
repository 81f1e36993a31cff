package adapter

/**
 * Subclasses supply the item layout id and bind each data item in convert.
 */
abstract class DelegateAdapter<T>(val layoutId: Int, data: List<T>) : HeaderFooterAdapter<T>(data) {

    init {
        // Registers the single delegate under the next free view type.
        val delegate = ViewTypeDelegate(this)
        val delegates = delegateManager.delegates
        // With no earlier delegates this key is 0. Keys stay 0, 1, 2 while every earlier put also
        // used the size as its key.
        delegates.put(delegates.size(), delegate)
    }

    /**
     * @param holder The ItemViewHolder provides views that indicate the items position.
     *               It is also contains accommodations for views which are expensive to re-create
     * @param item The object model for this section
     * @param position The position of the ViewHolder in the data set. The position does
     *                 not include the number of Header items. So the first normal item
     *                 is at position 0.
     */
    abstract fun convert(holder: ItemViewHolder, item: T, position: Int)
}
