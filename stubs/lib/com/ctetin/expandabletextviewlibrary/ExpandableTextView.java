// Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary.ExpandableTextView), written from the app's calls.
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows text cut to four lines with "...展开" at the end; tapping 展开 shows it all with 收起 to cut
 * it again. Text of four lines or less shows whole.
 */
public class ExpandableTextView extends AppCompatTextView {
    /**
     * The line limit, labels and colour are fixed here and no XML attribute is read, unlike the
     * library, which takes them from attributes such as ep_max_line.
     */
    private static final int LIMIT_LINES = 4;
    private static final String ELLIPSIS = "...";
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收起";
    private static final int LINK_COLOR = 0xFF3AA7FF;

    private String mContent = "";
    private boolean isExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setContent(String content) {
        mContent = content == null ? "" : content;
        isExpanded = false;
        render();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            // The cut depends on the width, known only once laid out.
            post(this::render);
        }
    }

    private void render() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            setText(mContent);
            return;
        }
        TextPaint paint = getPaint();
        Layout layout = new StaticLayout(mContent, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= LIMIT_LINES) {
            setText(mContent);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (isExpanded) {
            text.append(mContent).append(' ');
            appendToggle(text, CONTRACT);
        } else {
            int lineStart = layout.getLineStart(LIMIT_LINES - 1);
            int end = layout.getLineEnd(LIMIT_LINES - 1);
            float suffix = paint.measureText(ELLIPSIS + EXPAND);
            while (end > lineStart && (paint.measureText(mContent, lineStart, end) + suffix > width
                    || mContent.charAt(end - 1) == '\n')) {
                end--;
            }
            text.append(mContent, 0, end).append(ELLIPSIS);
            appendToggle(text, EXPAND);
        }
        setText(text);
    }

    private void appendToggle(SpannableStringBuilder text, String label) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                isExpanded = !isExpanded;
                render();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(LINK_COLOR);
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
