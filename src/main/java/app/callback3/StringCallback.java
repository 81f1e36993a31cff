/*
 * Callback interface that delivers a single string result to whoever implements it.
 */
package app.callback3;

public interface StringCallback {
    void onResult(String result);
}
