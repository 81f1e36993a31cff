// Stand-in for RichText by zzhoujay (com.zzhoujay.richtext), written from the app's calls.
// HTML is rendered by android.text.Html; images are not fetched: each shows as a blank
// placeholder box (or is left out with noImage(true)).
package com.zzhoujay.richtext;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

/** Rich text shown in a TextView: RichText.from(html)....into(textView). */
public class RichText {
    private final RichTextConfig config;

    RichText(RichTextConfig config) {
        this.config = config;
    }

    /** Starts a rich text from HTML. */
    public static RichTextConfig.RichTextConfigBuild from(String source) {
        return new RichTextConfig.RichTextConfigBuild(source);
    }

    void generateAndSet(TextView textView) {
        String source = config.source == null ? "" : config.source;
        if (config.noImage) {
            source = source.replaceAll("(?is)<img\\b[^>]*>", "");
        }
        Html.ImageGetter imageGetter = src -> {
            int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (width <= 0) {
                width = textView.getResources().getDisplayMetrics().widthPixels / 2;
            }
            // autoFix fits the box to the view's width; otherwise it keeps a fixed half width
            int boxWidth = config.autoFix ? width : width / 2;
            Drawable placeholder = new ColorDrawable(Color.LTGRAY);
            placeholder.setBounds(0, 0, boxWidth, boxWidth / 2);
            return placeholder;
        };
        Spanned spanned = Build.VERSION.SDK_INT >= 24
                ? Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, null)
                : Html.fromHtml(source, imageGetter, null);
        textView.setText(spanned);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
