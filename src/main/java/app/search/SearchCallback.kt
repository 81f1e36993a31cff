/*
 * A callback that implements three interfaces and casts owner and arg differently for each entry
 * point. invoke branches on kind: kinds 0 and 3 only cast the listener, kind 2 calls s0 with owner
 * and arg, and any other kind calls e0. f and b ignore kind.
 */
package app.search

import com.priridex.mednews.ui.fragment.search.SearchDocumentFragment
import app.search.b_2
import app.search.u_2

class SearchCallback(
    val kind: Int,
    val owner: Any?,
    val arg: Any?
) : y6.o_2.a_2,
    y6.o_2.b_2,
    ke.e_2 {

    override fun invoke(listener: Any?) {
        when (kind) {
            0 -> {
                val f = listener as b_2
                f.javaClass
            }
            2 -> {
                val f = listener as b_2
                val h = owner as b_2.a_2?
                val i = arg as a6.n_2?
                f.s0(h, i)
            }
            3 -> {
                val f = listener as b_2
                f.javaClass
            }
            else -> (listener as b_2).e0()
        }
    }

    /**
     * owner must be a SearchDocumentFragment; any other owner makes the cast throw
     * ClassCastException.
     */
    override fun f(layout: he.e_2) {
        val documentFragment = owner as SearchDocumentFragment
        val ref = arg as kotlin.jvm.internal.t_2
        SearchDocumentFragment.searchDocuments(documentFragment, ref, layout)
    }

    override fun b(listener: Any?, flags: y6.j_2) {
        val h = owner as u_2
        val g = arg as w4.k1?
        val events = b_2.b_3(flags, h.k)
        (listener as b_2).U(g, events)
    }
}
