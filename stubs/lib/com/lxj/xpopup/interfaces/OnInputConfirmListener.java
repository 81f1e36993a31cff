// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnInputConfirmListener), written from the app's calls.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
