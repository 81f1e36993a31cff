// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout.SwipeRevealLayout), written from the app's calls.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

/**
 * Two children: the first is the secondary view (the menu), the last the main view on top of it.
 * Dragging the main view to the right uncovers the menu at the left edge (the library's default
 * drag edge); let go, it opens past half the menu's width or on a fling, else closes.
 * setLockDrag(true) stops dragging.
 */
public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper mDragHelper;
    private boolean mLockDrag;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs goes to ViewGroup but is never read, so an XML dragEdge or mode has no effect and
        // the menu always sits at the left, unlike the library, which reads both attributes.
        mDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(@NonNull View child, int pointerId) {
                return !mLockDrag && child == mainView();
            }

            @Override
            public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
                return Math.max(getPaddingLeft(), Math.min(left, getPaddingLeft() + menuWidth()));
            }

            @Override
            public int getViewHorizontalDragRange(@NonNull View child) {
                return menuWidth();
            }

            @Override
            public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
                int opened = releasedChild.getLeft() - getPaddingLeft();
                boolean open = xvel > mDragHelper.getMinVelocity()
                        || (xvel >= -mDragHelper.getMinVelocity() && opened > menuWidth() / 2);
                mDragHelper.settleCapturedViewAt(getPaddingLeft() + (open ? menuWidth() : 0), releasedChild.getTop());
                postInvalidateOnAnimation();
            }
        });
    }

    /**
     * The library also offers open, close, isOpened and a swipe listener; this stub has only this
     * lock.
     */
    public void setLockDrag(boolean lock) {
        mLockDrag = lock;
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getMeasuredWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = mainView();
        int offset = main == null ? 0 : main.getLeft() - getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (child == main ? Math.max(0, Math.min(offset, menuWidth())) : 0);
            child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !mLockDrag && mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLockDrag) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
