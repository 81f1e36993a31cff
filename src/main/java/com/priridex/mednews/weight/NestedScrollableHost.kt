/*
 * Decides for each touch gesture whether its first child or the nearest ancestor ViewPager2
 * scrolls. It never intercepts the gesture itself but toggles requestDisallowInterceptTouchEvent
 * on its parent. It acts only when such a pager exists and the child can scroll along the pager's
 * axis.
 */
package com.priridex.mednews.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.sign

/**
 * Lets a scrollable child handle gestures in its own direction before the parent ViewPager2 takes them.
 */
class NestedScrollableHost @JvmOverloads constructor(context: Context, set : AttributeSet?) : FrameLayout(context, set) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var initialX = 0f
    private var initialY = 0f

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    fun canChildScroll(direction: Float, orientation: Int): Boolean {
        // Negating the sign makes a finger moving right (dx = 40) check canScrollHorizontally(-1),
        // the content's start side; orientation 0 is horizontal and 1 vertical, and a missing
        // child gives false.
        val delta = -sign(direction).toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(delta) ?: false
            1 -> child?.canScrollVertically(delta) ?: false
            else -> throw  IllegalArgumentException()
        }
    }

    private fun getParentViewPager(): ViewPager2? {
        var view: View? = parent as? View
        while (view != null && view !is ViewPager2) {
            view = view.parent as? View
        }
        return view as? ViewPager2
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
            val viewPager = getParentViewPager()
        if (viewPager != null) {
            val orientation = viewPager.orientation
            if (canChildScroll(-1.0f, orientation) || canChildScroll(1.0f, orientation)) {
                // Action 0 is ACTION_DOWN: it records the start point and keeps the gesture for
                // the child until a move decides; action 2 is ACTION_MOVE.
                if (e.action == 0) {
                    initialX = e.x
                    initialY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                } else if (e.action == 2) {
                    val dx = e.x - initialX
                    val dy = e.y - initialY
                    val isHorizontal = orientation == 0
                    // Movement along the pager's axis counts half, so on a horizontal pager dx 30
                    // and dy 20 give 15 against 20, and the gesture is treated as crosswise and
                    // released to the parent.
                    val scaledDx = Math.abs(dx) * (if (isHorizontal) 0.5f else 1.0f)
                    val scaledDy = Math.abs(dy) * (if (isHorizontal) 1.0f else 0.5f)
                    if (scaledDx > touchSlop || scaledDy > touchSlop) {
                        if (isHorizontal == (scaledDy > scaledDx)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else if (canChildScroll(if (isHorizontal) dx else dy, orientation)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
            // The result comes from the default handling in both paths; this method works only
            // through the parent's intercept flag.
            return super.onInterceptTouchEvent(e)
        }
        return super.onInterceptTouchEvent(e)


    }

}
