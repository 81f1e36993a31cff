/*
 * Supplies the calling thread's ThreadLocalRandom as the Random behind RandomSource.
 */
package app.random

import rng.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

public class ThreadLocalRandomSource : RandomSource() {
    override fun getRandom(): Random = ThreadLocalRandom.current()
}
