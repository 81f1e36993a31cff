// Stand-in for BannerViewPager (com.zhpan.bannerview.BannerViewPager), written from the app's calls.
package com.zhpan.bannerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager2 that pages the items of a {@link BaseBannerAdapter}, loops and plays on its own while
 * its lifecycle is resumed, and drives an {@link IndicatorView} (its own one at the bottom centre,
 * or one set with {@link #setIndicatorView}). Page callbacks get positions within the data list.
 * Page styles: 0 normal, 2 multi page, 4 multi page overlap, 8 multi page scale.
 */
public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {
    private final ViewPager2 mViewPager;
    private final IndicatorView mDefaultIndicator;
    private IndicatorView mIndicatorView;
    private BaseBannerAdapter<T> mBannerPagerAdapter;
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mLoopRunnable = this::scrollToNextPage;
    private boolean isLooping;
    /** The turn under way, a fake drag that scrollToNextPage began, or null. */
    private ValueAnimator mTurn;
    private boolean isCreated;

    private int interval = 3000;
    private int scrollDuration;
    private boolean isAutoPlay = true;
    private boolean isCanLoop = true;
    private int pageMargin;
    private int leftRevealWidth;
    private int rightRevealWidth;
    private int pageStyle;
    private float pageScale = 0.85f;
    private int roundRadius;
    private int indicatorStyle;
    private int indicatorSlideMode;
    private int normalSliderColor = 0x99FFFFFF;
    private int checkedSliderColor = 0xFFFFFFFF;
    private float normalSliderWidth;
    private float checkedSliderWidth;
    private float sliderHeight;
    private float sliderGap;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        // The attribute set goes only to RelativeLayout, so the banner's own attributes set in
        // layout XML have no effect here, unlike the library, which reads them when it is built.
        // Only the setters configure this stub.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        normalSliderWidth = checkedSliderWidth = 8 * density;
        sliderGap = 8 * density;
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDefaultIndicator = new IndicatorView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * density);
        addView(mDefaultIndicator, lp);
        mIndicatorView = mDefaultIndicator;
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = realPosition(position);
                mIndicatorView.onPageScrolled(real, positionOffset, positionOffsetPixels);
                for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = realPosition(position);
                mIndicatorView.onPageSelected(real);
                for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the banner holds the loop until it lets go.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING && !mViewPager.isFakeDragging()) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE && isCreated) {
                    startLoop();
                }
                for (ViewPager2.OnPageChangeCallback callback : mCallbacks) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /** A looping banner stands mid-run, so it can go back as well as on. */
    private int startPosition(int realPosition) {
        int size = mBannerPagerAdapter.getListSize();
        int middle = BaseBannerAdapter.MAX_VALUE / 2;
        return isCanLoop && size > 1 ? middle - middle % size + realPosition : realPosition;
    }

    private int realPosition(int position) {
        return mBannerPagerAdapter == null ? position : mBannerPagerAdapter.getRealPosition(position);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mBannerPagerAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mBannerPagerAdapter;
    }

    /** Builds the banner with no items yet; {@link #refreshData} fills it later. */
    public void create() {
        create(new ArrayList<T>());
    }

    public void create(List<? extends T> data) {
        if (mBannerPagerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        isCreated = true;
        setupPageStyle();
        mViewPager.setAdapter(mBannerPagerAdapter);
        refreshData(data);
    }

    public void refreshData(List<? extends T> list) {
        if (!isCreated) {
            create(list);
            return;
        }
        stopLoop();
        mBannerPagerAdapter.setCanLoop(isCanLoop);
        mBannerPagerAdapter.setData(list);
        mBannerPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(startPosition(0), false);
        applyIndicator();
        startLoop();
    }

    public List<T> getData() {
        return mBannerPagerAdapter == null ? new ArrayList<T>() : mBannerPagerAdapter.getData();
    }

    public int getCurrentItem() {
        return realPosition(mViewPager.getCurrentItem());
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int current = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(current - realPosition(current) + item, smoothScroll);
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void startLoop() {
        if (!isLooping && isAutoPlay && isCreated && mBannerPagerAdapter.getListSize() > 1) {
            isLooping = true;
            mHandler.postDelayed(mLoopRunnable, interval);
        }
    }

    /** Stops the loop and ends a turn under way, so that the pager is at rest for what comes next. */
    public void stopLoop() {
        isLooping = false;
        mHandler.removeCallbacks(mLoopRunnable);
        ValueAnimator turn = mTurn;
        mTurn = null;
        if (turn != null) {
            turn.cancel();
        }
    }

    private void scrollToNextPage() {
        isLooping = false;
        int next = mViewPager.getCurrentItem() + 1;
        if (next >= mBannerPagerAdapter.getItemCount()) {
            mViewPager.setCurrentItem(isCanLoop ? startPosition(getCurrentItem()) : 0, false);
            startLoop();
            return;
        }
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        int pageWidth = recyclerView.getWidth() - recyclerView.getPaddingLeft() - recyclerView.getPaddingRight();
        if (scrollDuration <= 0 || pageWidth <= 0 || !mViewPager.beginFakeDrag()) {
            mViewPager.setCurrentItem(next, true);
            startLoop();
            return;
        }
        // Drags the page over by one page width in scrollDuration ms; the pager settles it.
        ValueAnimator animator = ValueAnimator.ofInt(0, pageWidth);
        animator.setDuration(scrollDuration);
        final int[] dragged = {0};
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            mViewPager.fakeDragBy(-(value - dragged[0]));
            dragged[0] = value;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mViewPager.endFakeDrag();
                // A turn that stopLoop ended leaves the loop stopped.
                if (mTurn == animation) {
                    mTurn = null;
                    startLoop();
                }
            }
        });
        mTurn = animator;
        animator.start();
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        if (autoPlay) {
            isCanLoop = true;
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        isCanLoop = canLoop;
        if (!canLoop) {
            isAutoPlay = false;
        }
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int revealWidth) {
        return setRevealWidth(revealWidth, revealWidth);
    }

    public BannerViewPager<T> setRevealWidth(int leftRevealWidth, int rightRevealWidth) {
        this.leftRevealWidth = leftRevealWidth;
        this.rightRevealWidth = rightRevealWidth;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setPageStyle(int pageStyle, float pageScale) {
        this.pageStyle = pageStyle;
        this.pageScale = pageScale;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        roundRadius = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundRadius);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    private void setupPageStyle() {
        RecyclerView recyclerView = (RecyclerView) mViewPager.getChildAt(0);
        CompositePageTransformer transformer = new CompositePageTransformer();
        if (pageStyle != 0) {
            // Neighbour pages show at the sides: reveal width plus the gap between pages.
            int left = leftRevealWidth + pageMargin;
            int right = rightRevealWidth + pageMargin;
            recyclerView.setPadding(left, 0, right, 0);
            recyclerView.setClipToPadding(false);
            mViewPager.setOffscreenPageLimit(2);
        }
        if (pageMargin > 0) {
            transformer.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageStyle == 8 || pageStyle == 4) {
            final float scale = pageScale;
            final boolean overlap = pageStyle == 4;
            transformer.addTransformer((page, position) -> {
                float s = 1 - (1 - scale) * Math.min(1f, Math.abs(position));
                page.setScaleY(s);
                if (overlap) {
                    page.setScaleX(s);
                }
            });
        }
        mViewPager.setPageTransformer(transformer);
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView indicatorView) {
        mDefaultIndicator.setVisibility(GONE);
        mIndicatorView = indicatorView;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        indicatorSlideMode = slideMode;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int sliderGap) {
        this.sliderGap = sliderGap;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        sliderHeight = indicatorHeight;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        normalSliderWidth = normalWidth;
        checkedSliderWidth = checkedWidth;
        applyIndicator();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int indicatorWidth) {
        return setIndicatorSliderWidth(indicatorWidth, indicatorWidth);
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        normalSliderColor = normalColor;
        checkedSliderColor = checkedColor;
        applyIndicator();
        return this;
    }

    private void applyIndicator() {
        IndicatorView indicator = mIndicatorView;
        indicator.setIndicatorStyle(indicatorStyle);
        indicator.setSlideMode(indicatorSlideMode);
        indicator.setSliderColor(normalSliderColor, checkedSliderColor);
        indicator.setSliderWidth(normalSliderWidth, checkedSliderWidth);
        indicator.setSliderHeight(sliderHeight);
        indicator.setSliderGap(sliderGap);
        indicator.setPageSize(mBannerPagerAdapter == null ? 0 : mBannerPagerAdapter.getListSize());
        indicator.onPageSelected(getCurrentItem());
        indicator.notifyDataChanged();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
