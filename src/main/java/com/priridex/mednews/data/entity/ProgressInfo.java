/*
 * Mutable holder pairing a url with a current length, a content length and a time value, all read
 * and written through plain accessors. No setter checks its value, and the longs stay 0 until set.
 */
package com.priridex.mednews.data.entity;

public class ProgressInfo {

    private long currentLength;
    private long contentLength;
    private String url;
    private long time;

    public long getCurrentLength() {
        return currentLength;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    public long getContentLength() {
        return contentLength;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
