/*
 * Resolves two colors from an optional styled-attribute array, with theme-based fallbacks.
 */
package ui.style

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import app.util.view.LazyFactory
import com.priridex.mednews.R
import w1.FontConfig

class ThemedTextStyle(val context: Context, array: TypedArray?, val normalFont: Typeface, val config: FontConfig?) {
    /**
     * Index 5 of the array, else the theme's colorAccent.
     */
    val accentColor: Int = a4.LoadSirUtils.getColorOrElse(array, 5) { LazyFactory.resolveColor(context, R.attr.colorAccent) }
    /**
     * Index 1, else textColorSecondary at alpha 76 (255 * 0.3 = 76.5, truncated).
     */
    val secondaryColor: Int = a4.LoadSirUtils.getColorOrElse(array, 1) {
        val secondaryTextColor = LazyFactory.resolveColor(context, android.R.attr.textColorSecondary)
        Color.argb((255 * 0.3f).toInt(), Color.red(secondaryTextColor), Color.green(secondaryTextColor), Color.blue(secondaryTextColor))
    }

}
