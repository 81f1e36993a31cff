/*
 * Presents the c0_2 children in sources as one: positions are minimums over children not reporting
 * Long.MIN_VALUE, and e advances the earliest or already-due children until none progresses. Every
 * override casts sources to Array<c0_2>, so it must hold one before any of them is called.
 */
package app.player.loader

import a6.c0_2
import kotlin.math.min

class CompositeLoader(@JvmField var sources: Any? = null) : c0_2 {

    fun setValue(property: bh.i_2, value: Int) {
        sources = value
    }

    override fun e(positionUs: Long): Boolean {
        var dispatchedNewSource = false
        // Each pass rereads the combined position, so a child that advanced can hand the lead to
        // another; the loop ends when a pass dispatches nothing.
        while (true) {
            val nextPresentationTimeUs = d()
            if (nextPresentationTimeUs == Long.MIN_VALUE) {
                return dispatchedNewSource
            }
            var dispatchedNewSource2 = false
            for (loader in sources as Array<c0_2>) {
                val trackNextPresentationTimeUs = loader.d()
                // Example: children at 100 and 300 with positionUs 200 give a minimum of 100, so
                // only the first is asked; 300 is neither the minimum nor due.
                if (trackNextPresentationTimeUs == nextPresentationTimeUs || (trackNextPresentationTimeUs != Long.MIN_VALUE && trackNextPresentationTimeUs <= positionUs)) {
                    dispatchedNewSource2 = dispatchedNewSource2 or loader.e(positionUs)
                }
            }
            dispatchedNewSource = dispatchedNewSource or dispatchedNewSource2
            if (!dispatchedNewSource2) {
                return dispatchedNewSource
            }
        }
    }

    override fun f(): Boolean {
        for (loader in sources as Array<c0_2>) {
            if (loader.f()) {
                return true
            }
        }
        return false
    }

    override fun d(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loader in sources as Array<c0_2>) {
            val trackNextLoadPositionUs = loader.d()
            if (trackNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = min(nextLoadPositionUs, trackNextLoadPositionUs)
            }
        }
        // Long.MIN_VALUE means no child reports a position, which includes an empty array;
        // children at 500, MIN_VALUE and 200 give 200.
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun g(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        for (loader in sources as Array<c0_2>) {
            val trackBufferedPositionUs = loader.g()
            if (trackBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = min(bufferedPositionUs, trackBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    override fun h(positionUs: Long) {
        for (loader in sources as Array<c0_2>) {
            loader.h(positionUs)
        }
    }
}
