/*
 * Declares a random source built on one primitive, nextBits; the companion Default forwards both
 * calls to a single instance obtained once when the companion initializes.
 */
package app.random2

import java.io.Serializable

public abstract class AbstractRandom
{
    abstract fun nextBits(): Int
    public open fun nextInt(): Int = nextBits()

    companion object Default : AbstractRandom(), Serializable
    {
        private val platformRandom: AbstractRandom = rg.b_2.a.b()

        override fun nextBits(): Int
        {
            return platformRandom.nextBits()
        }

        override fun nextInt(): Int
        {
            return platformRandom.nextInt()
        }
    }
}
