/*
 * Global layout callback that reads a window's visible height through VisibleHeightHelper and acts
 * only when it differs from lastHeight[0]. A height of 0 slides the popup content back to
 * translationY 0. A non-zero height is stored as PopupUtils.keyboardHeight, and a
 * FocusedInputShifter is posted to shift the content.
 */
package popup;

import android.view.ViewTreeObserver;
import android.view.Window;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BasePopupView$a;
import com.lxj.xpopup.core.BasePopupView$a$a;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import config.PopupConfig;

/**
 * 监听键盘弹出/收起
 *
 * 键盘收起时将弹窗内容移回原位，键盘弹出时上移弹窗内容
 */
public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final Window window;
  /**
   * A one-element array, so the last seen height persists between callbacks and is shared with the
   * code that created it.
   */
  public final int[] lastHeight;
  public final VisibleHeightHelper.PopupHolder popupHolder;

  public KeyboardLayoutListener(Window window, int[] lastHeight, BasePopupView$a$a popupHolder) {
    this.window = window;
    this.lastHeight = lastHeight;
    this.popupHolder = popupHolder;
  }

  @Override
  public void onGlobalLayout() {
    int visibleHeight = VisibleHeightHelper.getVisibleHeight(window);
    if (lastHeight[0] != visibleHeight) {
      // The holder is cast back to BasePopupView$a$a and walked through this$1 and this$0 to reach
      // the popup, so any other holder type fails here.
      BasePopupView$a outerTask = ((BasePopupView$a$a) popupHolder).this$1;
      BasePopupView popupView = outerTask.this$0;
      PopupConfig popupInfo = popupView.g;
      if (visibleHeight == 0) {
        // These popup types, and a full-screen popup whose content view has transient state, are
        // not moved back.
        if (!(popupView instanceof PositionPopupView ||
                popupView instanceof AttachPopupView
                || popupView instanceof BubbleAttachPopupView
                || (popupView instanceof FullScreenPopupView && popupView.getPopupContentView().hasTransientState()))) {
          popupView.getPopupContentView().animate().translationY(0).setDuration(100).start();
        }
        popupView.n = false;
      } else if (!(popupView instanceof PartShadowPopupView) || popupView.l != 2) {
        PopupUtils.keyboardHeight = visibleHeight;
        popupView.post(new FocusedInputShifter(popupView));
        popupView.n = true;
      }
      // The height is recorded even when the PartShadowPopupView case with l equal to 2 skips the
      // shift, so the same height does not trigger again.
      lastHeight[0] = visibleHeight;
    }
  }
}
