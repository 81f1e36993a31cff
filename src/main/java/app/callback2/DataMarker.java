package app.callback2;

/**
 * 这个接口对数据没有任何要求，只用于标记
 */

public interface DataMarker<T> {
}
