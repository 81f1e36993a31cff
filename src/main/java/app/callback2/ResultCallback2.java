package app.callback2;

import java.util.List;

/**
 * data is a raw List, so its element type is never checked against T.
 */
public interface ResultCallback2<T> {
  /**
   * 分页带类型数据回调
   *
   * @param data 数据
   */
  void onResult(List data, boolean hasNext);
}
