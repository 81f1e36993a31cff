package ui.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priridex.mednews.R;
import com.scwang.smart.drawable.ProgressDrawable;
import com.scwang.smart.refresh.classics.ArrowDrawable;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * Load-more footer whose texts and icons follow the layout's styled attributes, with string
 * resources as fallback.
 */
public final class ClassicsFooter extends ClassicsAbstract<ClassicsFooter> implements RefreshFooter {

    public boolean noMoreData = false;
    public final String pullingText;
    public final String releaseText;
    public final String loadingText;
    public final String refreshingText;
    public final String finishText;
    public final String failedText;
    public final String nothingText;

    public ClassicsFooter(Context context) {
        super(context, null, 0);
        View.inflate(context, R.layout.srl_classics_footer, this);
        ImageView imageArrow = mArrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        ImageView imageProgress = mProgressView = (ImageView) findViewById(R.id.srl_classics_progress);
        TextView textTitle = mTitleText = (TextView) findViewById(R.id.srl_classics_title);
        // Every read below must come before recycle(); the array cannot be used afterwards.
        TypedArray ta = context.obtainStyledAttributes(null, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) imageArrow.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) imageProgress.getLayoutParams();
        // Arrow and progress always share one right margin, 20dp by default.
        lpProgress.rightMargin = lpArrow.rightMargin = ta.getDimensionPixelSize(4, SmartUtil.dp2px(20));
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Attribute 7 is read last, so when present it overrides the sizes from 3 and 6 for both
        // icons.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        mFinishDuration = ta.getInt(8, mFinishDuration);
        // The stored value indexes SpinnerStyle.values directly; an out-of-range value throws. The
        // default keeps the current style.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];
        if (ta.hasValue(2)) {
            imageArrow.setImageDrawable(ta.getDrawable(2));
        } else if (imageArrow.getDrawable() == null) {
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xFF666666);
            imageArrow.setImageDrawable(mArrowDrawable);
        }
        if (ta.hasValue(5)) {
            imageProgress.setImageDrawable(ta.getDrawable(5));
        } else if (imageProgress.getDrawable() == null) {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xFF666666);
            imageProgress.setImageDrawable(mProgressDrawable);
        }
        if (ta.hasValue(17)) {
            textTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(9)) {
            int primaryColor = ta.getColor(9, 0);
            mSetPrimaryColor = true;
            mBackgroundColor = primaryColor;
            // The kernel is told only if one is already attached at construction time.
            if (mRefreshKernel != null)  mRefreshKernel.requestDrawBackgroundFor(this, primaryColor);
        }
        if (ta.hasValue(0)) {
            setAccentColor(ta.getColor(0, 0));
        }

        pullingText = ta.hasValue(14) ? ta.getString(14) : context.getString(R.string.srl_footer_pulling);
        releaseText = ta.hasValue(16) ? ta.getString(16) : context.getString(R.string.srl_footer_release);
        loadingText = ta.hasValue(12) ? ta.getString(12) : context.getString(R.string.srl_footer_loading);
        refreshingText = ta.hasValue(15) ? ta.getString(15) : context.getString(R.string.srl_footer_refreshing);
        finishText = ta.hasValue(11) ? ta.getString(11) : context.getString(R.string.srl_footer_finish);
        failedText = ta.hasValue(10) ? ta.getString(10) : context.getString(R.string.srl_footer_failed);
        nothingText = ta.hasValue(13) ? ta.getString(13) : context.getString(R.string.srl_footer_nothing);
        ta.recycle();

        imageProgress.animate().setInterpolator(null);
        // The layout preview shows the loading state; at runtime the footer starts in the pulling
        // state with the progress icon hidden.
        textTitle.setText(isInEditMode() ? loadingText : pullingText);
        if (isInEditMode()) {
            imageArrow.setVisibility(GONE);
        } else {
            imageProgress.setVisibility(GONE);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Acts only on a real change, and always reports true.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            ImageView imageArrow = mArrowView;
            if (noMoreData) {
                // While set, onStateChanged leaves the title and arrow alone, so this text stays
                // until the flag is cleared.
                mTitleText.setText(nothingText);
                imageArrow.setVisibility(GONE);
            } else {
                mTitleText.setText(pullingText);
                imageArrow.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        super.onFinish(refreshLayout, success);
        // With no more data, the finished text is skipped and 0 is returned instead of
        // finishDuration.
        if (!noMoreData) {
            mTitleText.setText(success ? finishText : failedText);
            return mFinishDuration;
        }
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        ImageView imageArrow = mArrowView;
        // State changes are ignored while no more data is flagged.
        if (noMoreData) {
            return;
        }
        // The cases match enum ordinals, so reordering RefreshState constants changes which branch
        // runs.
        switch (newState.ordinal()) {
            case 0:
                imageArrow.setVisibility(VISIBLE);
                mTitleText.setText(pullingText);
                imageArrow.animate().rotation(180f);
                break;
            case 2:
                mTitleText.setText(pullingText);
                imageArrow.animate().rotation(180f);
                break;
            case 6:
                mTitleText.setText(releaseText);
                imageArrow.animate().rotation(0f);
                break;
            case 10:
            case 12:
                imageArrow.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
            case 11:
                mTitleText.setText(refreshingText);
                imageArrow.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    @Deprecated
    @Override
    public void setPrimaryColors(int... colors) {
        // Colors are applied only for FIXED_BEHIND; in every other style the call does nothing.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
}
