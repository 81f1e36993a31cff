package app.article.detail

import android.view.View
import ui.base.BaseNetFragment

/**
 * Typed form of [BaseNetFragment.getCachedView] for the detail screens' handlers; the view must
 * exist.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : View> BaseNetFragment<*, *>.getCachedView(id: Int): T = getCachedView(id) as T
