/*
 * Gathers a header-aware update callback, a main-thread executor and change listeners for a
 * BaseQuickAdapter. submitList reports the adapter's current data to each listener as both the old
 * and the new list, then runs the optional callback on the calling thread.
 */
package app.adapter2

import android.os.Handler
import android.os.Looper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahAsyncDifferConfig as AsyncDifferConfig
import com.chad.library.adapter.base.diff.ListChangeListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer<T>(
    val adapter: BaseQuickAdapter<T, *>,
    config: AsyncDifferConfig<T>
) {
    var maxGeneration = 0
    private val updateCallback = AdapterUpdateCallback(adapter)
    private val mainExecutor: Executor = MainThreadExecutor()
    /**
     * Copy-on-write, so listeners added or removed during notification don't disturb the loop in
     * submitList.
     */
    private val listeners = CopyOnWriteArrayList<@JvmSuppressWildcards ListChangeListener<T>>()

    fun submitList(list: List<T>?, runnable: Runnable?) {
        for (listener in listeners) {
            listener.onCurrentListChanged(adapter.data, adapter.data)
        }

        runnable?.run()
    }

    class MainThreadExecutor : Executor {
        val handler: Handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }
}
