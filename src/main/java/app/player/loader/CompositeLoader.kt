package app.player.loader

import com.google.android.exoplayer2.source.SequenceableLoader
import kotlin.reflect.KProperty
import kotlin.math.min

/**
 * Every member except setValue casts sources to Array<SequenceableLoader>, so it must hold one before they run.
 */
class CompositeLoader(@JvmField var sources: Any? = null) : SequenceableLoader {

    fun setValue(property: KProperty<*>, value: Int) {
        sources = value
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var dispatchedNewSource = false
        // Repeats until a pass dispatches nothing, because one load can move the earliest next
        // position. Returns true if any pass dispatched.
        while (true) {
            val nextPresentationTimeUs = getNextLoadPositionUs()
            if (nextPresentationTimeUs == Long.MIN_VALUE) {
                return dispatchedNewSource
            }
            var dispatchedNewSource2 = false
            for (loader in sources as Array<SequenceableLoader>) {
                val trackNextPresentationTimeUs = loader.nextLoadPositionUs
                // A source loads when it sits at the earliest next position, or when it is already
                // at or behind positionUs.
                if (trackNextPresentationTimeUs == nextPresentationTimeUs || (trackNextPresentationTimeUs != Long.MIN_VALUE && trackNextPresentationTimeUs <= positionUs)) {
                    dispatchedNewSource2 = dispatchedNewSource2 or loader.continueLoading(positionUs)
                }
            }
            dispatchedNewSource = dispatchedNewSource or dispatchedNewSource2
            if (!dispatchedNewSource2) {
                return dispatchedNewSource
            }
        }
    }

    /**
     * True if any single source reports true.
     */
    override fun isLoading(): Boolean {
        for (loader in sources as Array<SequenceableLoader>) {
            if (loader.isLoading) {
                return true
            }
        }
        return false
    }

    /**
     * Long.MIN_VALUE marks a source with nothing more to load. Sources at 500, MIN and 300 give
     * 300. All MIN, or no sources, gives MIN.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in sources as Array<SequenceableLoader>) {
            val trackNextLoadPositionUs = loader.nextLoadPositionUs
            if (trackNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = min(nextLoadPositionUs, trackNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in sources as Array<SequenceableLoader>) {
            val trackBufferedPositionUs = loader.bufferedPositionUs
            if (trackBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = min(bufferedPositionUs, trackBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    override fun reevaluateBuffer(positionUs: Long) {
        for (loader in sources as Array<SequenceableLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }
}
