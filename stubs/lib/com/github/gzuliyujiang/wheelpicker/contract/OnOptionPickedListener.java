// Stand-in for AndroidPicker (com.github.gzuliyujiang), written from the app's calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the position and the item picked when the OK button is pressed. */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
