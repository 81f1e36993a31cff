/*
 * Wraps a DelegateAdapter as an ItemDelegate, forwarding layout and binding to it.
 */
package adapter

/** The single delegate of a [DelegateAdapter]: its layout id, binding through its convert. */
class ViewTypeDelegate<T>(private val adapter: DelegateAdapter<T>) : ItemDelegate<T> {
    override fun prepare() {
    }

    /**
     * Read on every call, not cached.
     */
    override fun getItemLayoutId(): Int = adapter.layoutId

    override fun convert(holder: ItemViewHolder, item: T, position: Int) {
        adapter.convert(holder, item, position)
    }
}
