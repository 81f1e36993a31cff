// Stand-in for BannerViewPager's indicator (com.zhpan.indicator.IndicatorView), written from the app's calls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of sliders, one per page; the checked one has its own colour and width. Styles:
 * 0 circle, 2 dash, 4 round rect. Slide mode 0 jumps to the selected page; any other mode moves
 * the checked slider along with the page scroll.
 */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int pageSize;
    private int currentPosition;
    private float slideProgress;
    private int normalColor = 0x99FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private float normalWidth;
    private float checkedWidth;
    private float sliderHeight;
    private float sliderGap;
    private int indicatorStyle;
    private int slideMode;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalWidth = checkedWidth = 8 * density;
        sliderGap = 8 * density;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setSliderWidth(float normalWidth, float checkedWidth) {
        this.normalWidth = normalWidth;
        this.checkedWidth = checkedWidth;
    }

    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    public void setSliderGap(float sliderGap) {
        this.sliderGap = sliderGap;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    public void onPageSelected(int position) {
        if (slideMode == 0) {
            currentPosition = position;
            slideProgress = 0f;
            invalidate();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every non-zero slide mode moves the checked slider smoothly in this stub, unlike the
        // library, whose worm, scale and colour modes each animate in their own way.
        if (slideMode != 0 && pageSize > 0) {
            currentPosition = position % pageSize;
            // Going from the last page to the first has no slider to move along, so it jumps.
            slideProgress = currentPosition == pageSize - 1 ? 0f : positionOffset;
            invalidate();
        }
    }

    /** Re-reads page count and options after a change. */
    public void notifyDataChanged() {
        if (currentPosition >= pageSize) {
            currentPosition = 0;
            slideProgress = 0f;
        }
        setVisibility(pageSize > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    private float height() {
        if (indicatorStyle == 0) {
            return Math.max(normalWidth, checkedWidth);
        }
        return sliderHeight > 0 ? sliderHeight : normalWidth / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = Math.max(pageSize, 0);
        float width = n == 0 ? 0 : (n - 1) * (normalWidth + sliderGap) + checkedWidth;
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageSize <= 1) {
            return;
        }
        float h = height();
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()
                - ((pageSize - 1) * (normalWidth + sliderGap) + checkedWidth)) / 2;
        for (int i = 0; i < pageSize; i++) {
            float x = left + i * (normalWidth + sliderGap) + (i > currentPosition ? checkedWidth - normalWidth : 0);
            drawSlider(canvas, x, top, normalWidth, h, normalColor);
        }
        float checkedLeft = left + currentPosition * (normalWidth + sliderGap) + slideProgress * (normalWidth + sliderGap);
        drawSlider(canvas, checkedLeft, top, checkedWidth, h, checkedColor);
    }

    private void drawSlider(Canvas canvas, float x, float top, float width, float h, int color) {
        paint.setColor(color);
        if (indicatorStyle == 0) {
            float d = Math.min(width, h);
            canvas.drawCircle(x + width / 2, top + h / 2, d / 2, paint);
            return;
        }
        rect.set(x, top, x + width, top + h);
        if (indicatorStyle == 4) {
            canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        } else {
            canvas.drawRect(rect, paint);
        }
    }
}
