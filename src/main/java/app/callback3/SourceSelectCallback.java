/*
 * Callback interface that receives an integer code paired with a message string.
 */
package app.callback3;

public interface SourceSelectCallback {
    void onCode(int code, String message);
}
