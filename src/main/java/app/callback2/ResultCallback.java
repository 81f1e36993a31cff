package app.callback2;

import java.util.List;

/**
 * onCancel is a separate outcome that carries no data.
 */
public interface ResultCallback<T> {
  /**
   * 分页带类型数据回调
   *
   * @param data 数据
   */
  void onResult(List<T> data);

  /**
   * 分页取消时的回调
   */
  void onCancel();
}
