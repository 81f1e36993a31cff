// Stand-in for AndroidPicker (com.github.gzuliyujiang), written from the app's calls.
package com.github.gzuliyujiang.wheelview.contract;

/** An item that gives the text a wheel shows for it. */
public interface TextProvider {
    String provideText();
}
