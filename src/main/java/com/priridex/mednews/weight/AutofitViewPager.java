/*
 * ViewPager whose height follows the child at the current item index. Each page selection requests
 * a layout, and onMeasure then re-measures that child and takes its height, unless the parent
 * fixes the height exactly.
 */
package com.priridex.mednews.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * AutofitViewPager 解决ViewPager wrap_conent自适应属性
 */
public class AutofitViewPager extends ViewPager {
    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public final void onPageScrollStateChanged(int i) {

            }

            @Override
            public final void onPageSelected(int i) {
                // Without this the pager keeps the height measured for the previous page until
                // some other change triggers layout.
                AutofitViewPager.this.requestLayout();
            }
        });
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d("AutofitViewPager", "onMeasure");
        // 如果有孩子视图，根据当前显示的view来调整自身高度
        View child = getChildAt(getCurrentItem());
        // getChildAt returns null for an out-of-range index, which leads to a height of 0 below.
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        int width = getMeasuredWidth();
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY keeps the parent's size. UNSPECIFIED takes the child height as is. AT_MOST caps
        // it: a 600 child under a limit of 400 gives 400, and a 300 child gives 300.
        if (mHeightMode != MeasureSpec.EXACTLY) {
            int h = child != null ? child.getMeasuredHeight() : 0;
            if (mHeightMode == MeasureSpec.AT_MOST) {
                h = Math.min(h, mHeightSize);
            }
            mHeightSize = h;
        }

        setMeasuredDimension(width, mHeightSize);
    }
}
