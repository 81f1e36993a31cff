/*
 * Declares nine no-argument lifecycle callbacks that every implementer must provide.
 */
package app.listeners2;

public interface Callbacks {

    void onStart();

    void onOpen();

    void onStop();

    void onFinish();

    void onClose();

    void onReady();

    void onError();

    void onUpdate();

    void onRetry();
}
