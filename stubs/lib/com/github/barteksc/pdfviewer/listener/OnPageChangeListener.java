// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer), written from the app's calls.
package com.github.barteksc.pdfviewer.listener;

/** Told the page shown (from 0) and the number of pages, on load and on every page turn. */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
