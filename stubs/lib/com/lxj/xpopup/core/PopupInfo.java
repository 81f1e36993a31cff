// Stand-in for XPopup (com.lxj.xpopup.core.PopupInfo), written from the app's calls.
package com.lxj.xpopup.core;

/** The options a popup is shown with, set through XPopup.Builder. */
public class PopupInfo {
    public boolean isDismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean autoOpenSoftInput = false;
    public boolean isDestroyOnDismiss = false;
    public boolean enableDrag = true;
    public boolean isDarkTheme = false;
}
