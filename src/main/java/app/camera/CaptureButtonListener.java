/*
 * Click handler that flips a zero/one flag on the camera view, then calls one of two view methods
 * depending on the view's configured mode.
 */
package app.camera;

import android.view.View;

import com.luck.picture.lib.camera.CustomCameraView;

public final class CaptureButtonListener implements View.OnClickListener {
    public final CustomCameraView cameraView;

    @Override
    public final void onClick(View view) {
        CustomCameraView cameraView = this.cameraView;
        
        // Zero becomes 1 and any nonzero value becomes 0.
        int toggled = (cameraView.m_3 == 0) ? 1 : 0;
        cameraView.m_3 = toggled;

        int mode = cameraView.h.t;
        // Modes 257 and 259 take the b() path, and every other mode calls c().
        if (mode == 259 || mode == 257) {
            cameraView.b();
        } else {
            cameraView.c();
        }
    }

    public CaptureButtonListener(CustomCameraView customCameraView) {
        this.cameraView = customCameraView;
    }
}
