/*
 * Listens for the outcome of a camera future and hands the request token back to the controller
 * whether it succeeds or fails; only a failure reaches the wrapped callback.
 */
package app.camera.task;

import concurrent.FutureAdapter;
import futures.FutureListener;

public final class CallbackForwarder implements FutureListener {
    public final CameraController controller;
    public final CameraController.RequestToken request;
    public final FutureAdapter.FutureCallback callback;

    public CallbackForwarder(CameraController controller, CameraController.RequestToken request, FutureAdapter.FutureCallback callback) {
        this.controller = controller;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        Void ignored = (Void) result;
        controller.release(request);
    }

    @Override
    public final void onFailure(Throwable error) {
        // The token is released before the error is forwarded, so it is freed even if the callback
        // throws.
        controller.release(request);
        callback.onFailure(error);
    }
}
