/*
 * Supplies PlatformRandom's random through a ThreadLocal, creating each Random lazily.
 */
package app.random2

import java.util.Random

internal class RandomProvider : PlatformRandom() {
    //每个线程各自持有一个 java.util.Random 实例
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }
    /**
     * This getter stores no value, so every read returns the calling thread's instance.
     */
    override val random: Random get() = implStorage.get()
}
