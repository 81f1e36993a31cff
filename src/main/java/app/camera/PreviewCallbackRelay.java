/*
 * Cancel listener that forwards each cancel event to whatever cancel listener the camera view
 * currently holds in its o field.
 */
package app.camera;

import com.luck.picture.lib.camera.CustomCameraView;

import app.camera.listener.CaptureCancelListener;

public final class PreviewCallbackRelay implements CaptureCancelListener {
    public final CustomCameraView cameraView;

    @Override
    public final void onCancel() {
        CaptureCancelListener captureCancelListener = this.cameraView.o;
        // The field is read at call time, so a listener set after construction still receives the
        // event, and with none set the event is dropped.
        if (captureCancelListener != null) {
            captureCancelListener.onCancel();
        }
    }

    public PreviewCallbackRelay(CustomCameraView customCameraView) {
        this.cameraView = customCameraView;
    }
}
