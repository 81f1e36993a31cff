/*
 * Background task that copies the camera view's captured file to the URI held in the view's
 * configuration, then reports the file to the view's result listener. doInBackground returns the
 * Boolean copy result. onPostExecute unregisters from the default event bus and then branches on
 * the view's l field: a value of 1 hides view q and reports a recorded video, and any other value
 * calls g() and reports a picture.
 */
package app.camera;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.luck.picture.lib.camera.CustomCameraView;

import app.camera.listener.CaptureResultListener;
import app.io.FileUtils;
import app.task.EventBusHelper;
import app.util.view.LazyFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

public final class CaptureRetryAction extends EventBusHelper.Task {
    public final CaptureCallback adapter;

    @Override
    public final Object doInBackground() {
        boolean copied;
        CaptureCallback captureCallback = this.adapter;
        
        Context context = captureCallback.cameraView.getContext();
        File file = captureCallback.cameraView.x;
        // The destination is the string h.X0, parsed as a URI.
        Uri uri = Uri.parse(captureCallback.cameraView.h.X0);
        
        try {
            OutputStream outputStream = LazyFactory.openOutputStream(context, uri);
            copied = FileUtils.copy(new FileInputStream(file), outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            copied = false;
        }
        return copied;
    }

    @Override
    public final void onPostExecute(Object result) {
        Boolean success = (Boolean) result;
        EventBusHelper.unregister(EventBusHelper.getDefaultBus());

        CustomCameraView cameraView = this.adapter.cameraView;

        int i = CustomCameraView.z;
        // An l of 1 selects the video branch, and every other value selects the picture branch.
        if (cameraView.l == 1) {
            cameraView.q.setVisibility(View.INVISIBLE);
            CaptureResultListener captureResultListener = cameraView.n_4;
            if (captureResultListener != null) {
                captureResultListener.onVideoRecorded(cameraView.x);
            }
        } else {
            cameraView.g();
            // The picture is reported only when a listener is set and the file still exists on
            // disk.
            if (cameraView.n_4 != null && cameraView.x.exists()) {
                cameraView.n_4.onPictureCaptured(cameraView.x);
            }
        }
    }

    public CaptureRetryAction(CaptureCallback captureCallback) {
        this.adapter = captureCallback;
    }
}
