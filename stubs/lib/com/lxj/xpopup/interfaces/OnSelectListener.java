// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnSelectListener), written from the app's calls.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
