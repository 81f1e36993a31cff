/*
 * Runnable that slides a popup's content view up so the focused EditText stays above the keyboard.
 * It needs PopupUtils.keyboardHeight to be set before it runs. It finds the focused field among
 * the EditTexts that PopupUtils collects, works out the shift from the popup type, and animates
 * translationY to minus that shift.
 */
package popup;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 输入框位移效果：输入框平移位移，防止被键盘遮挡。
 * 支持FullScreenPopupView,DrawerPopupView,CenterPopupView,BottomPopupView,PartShadowPopupView
 * 不支持PositionPopupView, AttachPopupView, BubbleAttachPopupView
 */
public final class FocusedInputShifter implements Runnable {
  public final BasePopupView popupView;

  public FocusedInputShifter(BasePopupView popupView) {
    this.popupView = popupView;
  }

  @Override
  public void run() {
    int dy = PopupUtils.keyboardHeight;

    // Returns without moving anything when g is null or its keyboardEnabled is false.
    if (popupView.g == null || !popupView.g.keyboardEnabled) {
      return;
    }
    // Positioned and attached popups keep their place, so they return before any measuring.
    if (popupView instanceof PositionPopupView ||
            popupView instanceof AttachPopupView ||
            popupView instanceof BubbleAttachPopupView) {
      return;
    }
    ArrayList<EditText> editTextList = new ArrayList<>();
    PopupUtils.collectEditTexts(editTextList, popupView);
    EditText focusedEditText = null;
    for (EditText edit : editTextList) {
      if (edit.isFocused()) {
        focusedEditText = edit;
        break;
      }
    }

    // The height used is the smaller of the content view's laid-out height and the impl view's
    // measured height, when an impl view exists.
    int rootHeight = popupView.getPopupContentView().getHeight();
    int rootWidth = popupView.getPopupContentView().getWidth();

    if (popupView.getPopupImplView() != null) {
      rootHeight = Math.min(rootHeight, popupView.getPopupImplView().getMeasuredHeight());
      rootWidth = Math.min(rootWidth, popupView.getPopupImplView().getMeasuredWidth());
    }

    // editText bottom
    int et_bottom = 0;
    int popupHeight = popupView.getMeasuredHeight();
    // With no focused field, et_bottom stays 0, and the full-screen, drawer and part-shadow
    // branches then set the shift to 0.
    if (focusedEditText != null) {
      int[] location = new int[2];
      focusedEditText.getLocationInWindow(location);
      int editY = location[1];
      int h = focusedEditText.getMeasuredHeight();
      et_bottom = editY + h;
    }

    if (popupView instanceof FullScreenPopupView || popupView instanceof DrawerPopupView) {
      // 按聚焦输入框底部位置计算上移距离
      float translateY = dy + et_bottom - popupHeight - popupView.getPopupContentView().getTranslationY();
      // Example: keyboard 800, field bottom 1500, popup 2000 and no prior translation give 300, so
      // the content moves up 300 px; a field bottom of 1000 gives -200 and no shift.
      dy = translateY > 0 && focusedEditText != null ? (int) translateY : 0;
    } else if (popupView instanceof CenterPopupView) {
      // Example: keyboard 800, rootHeight 600 and popupHeight 2000 give 800 + 1300 - 2000 = 100 px
      // up; a negative result clamps to 0.
      dy = Math.max(0, dy + (rootHeight + popupHeight) / 2 - popupHeight);
    } else if (popupView instanceof BottomPopupView) {
      // 上移整个键盘高度
    } else if (popupView instanceof PartShadowPopupView) {
      // 按聚焦输入框底部位置计算上移距离
      float translateY = dy + et_bottom - popupHeight - popupView.getPopupContentView().getTranslationY();
      dy = translateY > 0 && focusedEditText != null ? (int) translateY : 0;
    } else {
      // Any other popup type gets 0, which animates the content back to its resting position.
      dy = 0;
    }
    //上移
    popupView.getPopupContentView().animate()
            .translationY(-dy)
            .setDuration(100)
            .setInterpolator(new OvershootInterpolator(0))
            .start();
  }
}
