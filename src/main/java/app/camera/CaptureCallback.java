/*
 * Capture listener that only keeps a reference to the camera view, which CaptureRetryAction reads
 * through its adapter field.
 */
package app.camera;

import com.luck.picture.lib.camera.CustomCameraView;

import app.camera.listener.CaptureListener;

public final class CaptureCallback implements CaptureListener {
    public final CustomCameraView cameraView;

    public CaptureCallback(CustomCameraView customCameraView) {
        this.cameraView = customCameraView;
    }
}
