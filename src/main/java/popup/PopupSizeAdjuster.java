/*
 * Runnable that resizes a popup container and its first child to optional max and fixed sizes,
 * starting from the container's measured size. It then posts the callback, which runs after the
 * new layout params are set. A zero or negative limit counts as unset.
 */
package popup;

import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.PositionPopupView$a;

/**
 * 按最大宽高和指定宽高调整弹窗容器及其第一个子视图的尺寸，完成后执行回调。
 */
public final class PopupSizeAdjuster implements Runnable {

  public final ViewGroup container;
  public final int maxWidth;
  public final int fixedWidth;
  public final int maxHeight;
  public final int fixedHeight;
  public final Runnable callback;

  public PopupSizeAdjuster(ViewGroup container, int maxWidth, int fixedWidth,
                           int maxHeight, int fixedHeight, PositionPopupView$a callback) {
    this.container = container;
    this.maxWidth = maxWidth;
    this.fixedWidth = fixedWidth;
    this.maxHeight = maxHeight;
    this.fixedHeight = fixedHeight;
    this.callback = callback;
  }

  @Override
  public void run() {
    ViewGroup container = this.container;
    ViewGroup.LayoutParams contentViewLP = container.getLayoutParams();
    // The container needs at least one child, because getChildAt(0) returns null otherwise and
    // reading its layout params then fails.
    View implView = container.getChildAt(0);
    ViewGroup.LayoutParams implViewLP = implView.getLayoutParams();
    // 调整宽度
    int actualWidth = container.getMeasuredWidth();
    // Example: measured width 1080, maxWidth 800 and fixedWidth 0 cap the container and a
    // MATCH_PARENT child at 800; fixedWidth 1000 makes both 800, and fixedWidth 600 makes both
    // 600.
    if (maxWidth > 0) {
      contentViewLP.width = Math.min(actualWidth, maxWidth);
      if (implViewLP.width == ViewGroup.LayoutParams.MATCH_PARENT) {
        implViewLP.width = Math.min(actualWidth, maxWidth);
      }
      if (fixedWidth > 0) {
        // 限定了宽度为最大宽度
        contentViewLP.width = Math.min(fixedWidth, maxWidth);
        implViewLP.width = Math.min(fixedWidth, maxWidth);
      }
    } else {
      if (fixedWidth > 0) {
        contentViewLP.width = fixedWidth;
        implViewLP.width = fixedWidth;
      }
    }

    // 调整高度
    int actualHeight = container.getMeasuredHeight();
    if (maxHeight > 0) {
      contentViewLP.height = Math.min(actualHeight, maxHeight);
      // Unlike width, a MATCH_PARENT child height is left as it is; the child's height changes
      // only when fixedHeight is set.
      if (fixedHeight > 0) {
        contentViewLP.height = Math.min(fixedHeight, maxHeight);
        implViewLP.height = Math.min(fixedHeight, maxHeight);
      }
    } else {
      if (fixedHeight > 0) {
        contentViewLP.height = fixedHeight;
        implViewLP.height = fixedHeight;
      }
    }

    implView.setLayoutParams(implViewLP);
    container.setLayoutParams(contentViewLP);
    // Posting moves the callback to a later turn of the container's message queue, and a null
    // callback is skipped.
    container.post(new Runnable() {
      @Override
      public void run() {
        if (callback != null) {
          callback.run();
        }
      }
    });
  }
}
