/*
 * Implements MaterialDialog's DialogBehavior. It inflates md_dialog_base as the dialog view and
 * bounds the window's width and the layout's height by the screen size less margins. It paints a
 * rounded background in the given color, moves focus to an action button after showing and picks a
 * light or dark theme.
 */
package dialogs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import com.afollestad.materialdialogs.DialogBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton

import com.afollestad.materialdialogs.internal.main.DialogLayout
import com.priridex.mednews.R

import kotlin.math.min

import androidx.core.view.isVisible

object AndroidDialogBehavior : DialogBehavior {

    @SuppressLint("InflateParams")
    override fun createView(
        fragment: Context,
        window: Window,
        inflater: LayoutInflater,
        dialog: MaterialDialog
    ): ViewGroup {
        // The layout is inflated without a parent and then cast, so its root must be a
        // DialogLayout for getDialogLayout's cast to succeed.
        return inflater
            .inflate(
                R.layout.md_dialog_base,
                null,
                false
            ) as ViewGroup
    }

    override fun getDialogLayout(root: ViewGroup): DialogLayout = root as DialogLayout

    override fun setWindowConstraints(
        context: Context,
        window: Window,
        view: DialogLayout,
        animationStyle: Int?
    ) {
        // animationStyle acts as the requested width: 0 skips all window setup, and null falls
        // back to md_dialog_max_width.
        if (animationStyle == 0) {
            return
        }
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        val windowManager = window.windowManager
        if (windowManager != null) {
            val point = Point()
            windowManager.defaultDisplay.getSize(point)
            val (screenWidth, screenHeight) =
                Pair(point.x, point.y)
            view.maxHeight =
                screenHeight - (context.resources.getDimensionPixelSize(R.dimen.md_dialog_vertical_margin) * 2)
            window.attributes =
                WindowManager.LayoutParams().apply {
                    // Copying the current attributes keeps every other window setting when the new
                    // params are assigned.
                    copyFrom(window.attributes)
                    // Width is the smaller of the requested width and the screen width less both
                    // side margins: a 1080 screen with a margin of 40 caps it at 1000.
                    this.width = min(
                        animationStyle
                            ?: context.resources.getDimensionPixelSize(R.dimen.md_dialog_max_width),
                        screenWidth -
                            (context.resources.getDimensionPixelSize(R.dimen.md_dialog_horizontal_margin) * 2)
                    )
                }
        }
    }

    override fun onPreShow(dialog: MaterialDialog) = Unit
    override fun onDismiss() = false

    override fun setBackgroundColor(
        view: DialogLayout,
        color: Int,
        radius: Float
    ) {
        // Only the first four cornerRadii entries get radius, while the drawable itself rounds all
        // four corners.
        view.cornerRadii =
            floatArrayOf(radius, radius, radius, radius, 0F, 0F, 0F, 0F)
        view.background =
            GradientDrawable().apply {
                this.cornerRadius = radius
                this.setColor(color)
            }
    }

    override fun onPostShow(dialog: MaterialDialog) {
        // Focus goes to the NEGATIVE button when it is visible, otherwise to the POSITIVE one when
        // it is visible, and nowhere if neither is; posting defers requestFocus to the button's
        // queue instead of running it now.
        val positiveButton = dialog.getActionButton(WhichButton.NEGATIVE)
        if (positiveButton.isVisible) {
            positiveButton.post(PositiveFocusTask(positiveButton))
        } else {
            val negativeButton = dialog.getActionButton(WhichButton.POSITIVE)
            if (negativeButton.isVisible) {
                negativeButton.post(
                    NegativeFocusTask(
                        negativeButton
                    )
                )
            }
        }
    }

    override fun getThemeRes(dark: Boolean) : Int {
        return if (dark) R.style.MD_Dark
        else R.style.MD_Light
    }
}
