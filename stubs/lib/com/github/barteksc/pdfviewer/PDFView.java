// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), written from the app's calls.
// The real view draws through pdfium, a native library that does not load on the JVM. This view
// shows one page at a time drawn by android.graphics.pdf.PdfRenderer; where that renderer is not
// at hand or can't read the file it counts the file's page objects itself and shows blank pages
// (one, if the file has none it can find). A fling (sideways or up/down, as configured) turns the
// page; the listener hears of each page shown.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private final ImageView pageView;
    private final TextView pageLabel;
    private final GestureDetector gestureDetector;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private OnPageChangeListener onPageChangeListener;
    private boolean swipeHorizontal;
    private boolean annotationRendering;
    private int currentPage;
    private int pageCount;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
        setBackgroundColor(Color.LTGRAY);
        pageView = new ImageView(context);
        pageView.setBackgroundColor(Color.WHITE);
        pageView.setAdjustViewBounds(true);
        pageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LayoutParams pageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(pageView, pageParams);
        // This "page / count" label always shows here, while AndroidPdfViewer shows a page
        // indicator only when a scroll handle is set.
        pageLabel = new TextView(context);
        pageLabel.setTextColor(Color.WHITE);
        pageLabel.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        pageLabel.setPadding(pad, pad / 2, pad, pad / 2);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.addRule(ALIGN_PARENT_BOTTOM);
        labelParams.addRule(CENTER_HORIZONTAL);
        labelParams.bottomMargin = pad;
        addView(pageLabel, labelParams);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeHorizontal ? velocityX : velocityY;
                float across = swipeHorizontal ? velocityY : velocityX;
                if (Math.abs(velocity) > Math.abs(across)) {
                    showPage(currentPage + (velocity < 0 ? 1 : -1));
                    return true;
                }
                return false;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only flings that turn a page are handled here, with no drag scrolling, pinch zoom or
        // double-tap zoom, all of which AndroidPdfViewer offers.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void open(File file) {
        recycle();
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (Throwable e) {
            Log.w("PDFView", "showing a placeholder page for " + file, e);
            recycle();
        }
        if (pageCount <= 0) {
            recycle();
            pageCount = Math.max(1, countPages(file));
        }
    }

    /** The number of page objects ("/Type /Page") written plainly in a PDF file; 0 if none or unreadable. */
    private static int countPages(File file) {
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            Matcher page = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(text);
            int count = 0;
            while (page.find()) {
                count++;
            }
            return count;
        } catch (Throwable e) {
            Log.w("PDFView", "could not read " + file, e);
            return 0;
        }
    }

    private void showPage(int page) {
        if (page < 0 || page >= pageCount) {
            return;
        }
        currentPage = page;
        pageView.setImageBitmap(renderer == null ? null : render(page));
        pageLabel.setText((page + 1) + " / " + pageCount);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageCount);
        }
    }

    private Bitmap render(int index) {
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            // PdfRenderer draws annotations in display mode; annotationRendering can't turn them off.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Throwable e) {
            Log.w("PDFView", "page " + index + " could not be drawn", e);
            return null;
        }
    }

    /** Closes the document. */
    public void recycle() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (Throwable ignored) {
        }
        renderer = null;
        descriptor = null;
        pageCount = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        recycle();
        super.onDetachedFromWindow();
    }

    /** Settings for one document, applied by load(). */
    public class Configurator {
        private final File file;
        private int defaultPage;
        private boolean swipeHorizontal;
        private boolean annotationRendering;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator swipeHorizontal(boolean swipeHorizontal) {
            this.swipeHorizontal = swipeHorizontal;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public void load() {
            PDFView.this.swipeHorizontal = swipeHorizontal;
            PDFView.this.annotationRendering = annotationRendering;
            PDFView.this.onPageChangeListener = onPageChangeListener;
            // Opening and drawing run here on the calling thread, and the listener hears of the
            // first page before load() returns; AndroidPdfViewer decodes the document in the
            // background and reports the page only once loading ends.
            open(file);
            showPage(Math.max(0, Math.min(defaultPage, pageCount - 1)));
        }
    }
}
