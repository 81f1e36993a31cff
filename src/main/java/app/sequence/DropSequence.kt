/*
 * Lazily skips the first count elements of a wrapped sequence. Each new iterator does its own
 * skipping on its first hasNext or next call.
 */
package app.sequence

class DropSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T> {

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = sequence.iterator()
        var left = count

        override fun hasNext(): Boolean {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            return iterator.hasNext()
        }

        override fun next(): T {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            return iterator.next()
        }
    }

    fun drop(n: Int): DropSequence<T> {
        val amount = count + n
        // Merges the counts so that dropping 3 and then 2 wraps the source once with 5. If the sum
        // overflows Int, it nests a new wrapper instead.
        return if (amount < 0) DropSequence(this, n) else DropSequence(sequence, amount)
    }
}
