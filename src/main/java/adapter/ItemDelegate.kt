/*
 * An item type contract: a layout resource plus binding into ItemViewHolder.
 */
package adapter

/** One item type of a [HeaderFooterAdapter]: its layout and how an item is bound into it. */
interface ItemDelegate<T> {
    fun prepare()
    fun getItemLayoutId(): Int
    fun convert(holder: ItemViewHolder, item: T, position: Int)
}
