// Stand-in for XPopup (com.lxj.xpopup.interfaces.OnConfirmListener), written from the app's calls.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
