/*
 * ScrollView that takes a touch gesture away from its children once the finger has moved
 * vertically further than the system touch slop since ACTION_DOWN.
 */
package com.priridex.mednews.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {
    public int lastTouchY;
    public final int touchSlop;//可以视为系统的触发滑动事件的最短距离

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        // Raw screen coordinates, so the measured distance does not change as this view itself
        // scrolls.
        int y = (int) e.getRawY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                //记录按下时的坐标
                int x = (int) e.getRawX();
                lastTouchY = (int) e.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                //父View的事件转移。
                int deltaY = Math.abs(y - lastTouchY);
                if (deltaY > touchSlop) {
                    //返回true代表拦截事件。那么这个子控件就不能收到事件了。
                    return true;
                }
                break;
            }
        }
        // Other actions and smaller moves fall back to ScrollView's own interception rules.
        return super.onInterceptTouchEvent(e);
    }
}
