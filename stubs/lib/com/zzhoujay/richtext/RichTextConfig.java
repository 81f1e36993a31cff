// Stand-in for RichText by zzhoujay (com.zzhoujay.richtext), written from the app's calls.
package com.zzhoujay.richtext;

import android.widget.TextView;

/** The settings of one rich text. */
public final class RichTextConfig {
    final String source;
    final boolean noImage;
    final boolean autoFix;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        noImage = build.noImage;
        autoFix = build.autoFix;
    }

    public static final class RichTextConfigBuild {
        final String source;
        boolean noImage;
        boolean autoFix = true;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** true leaves images out. */
        public RichTextConfigBuild noImage(boolean noImage) {
            this.noImage = noImage;
            return this;
        }

        /** true sizes each image box to the view's width. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        /** Renders the text into textView. */
        public RichText into(TextView textView) {
            RichText richText = new RichText(new RichTextConfig(this));
            richText.generateAndSet(textView);
            return richText;
        }
    }
}
