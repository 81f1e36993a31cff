/*
 * Runs one small deferred action, chosen by an integer kind fixed at construction, on a target
 * object with one argument. Kinds 0 to 4 check a task owner, send a camera error with code 4 to an
 * open callback, queue an image save, unregister a session listener, and apply a new media
 * timeline to a playback controller. Any other kind reads a counter and reports the count.
 */
package app.camera.task;

import com.luck.picture.lib.camera.CustomCameraView;
import playback.PlaybackController;
import playback.PlaybackListener;
import sync.Counter;
import timeline.MediaTimeline;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; any value other than 0 to 4 falls to the counter branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ((TaskOwner) target).getClass();
                    return;
                }
            case 1:
                {
                    CameraController controller = (CameraController) target;
                    CameraController.CaptureListener listener = (CameraController.CaptureListener) argument;
                    int requestId = CameraController.requestId;
                    controller.getClass();
                    CameraError error = new CameraError(4, "Not bound to a valid Camera [" + controller + "]", null);
                    ((CustomCameraView.b_2) ((CameraController.CameraOpenCallback) listener).callbacks).a(error);
                    return;
                }
            case 2:
                {
                    CameraController.CaptureRequest request = (CameraController.CaptureRequest) target;
                    ImageProxy image = (ImageProxy) argument;
                    CameraController.CameraOpenCallback callback = (CameraController.CameraOpenCallback) request.openCallback;
                    CameraController controller = callback.controller;
                    // The save combines the image's own rotation from its metadata with the
                    // controller's rotation, plus the file, format and flag held by the open
                    // callback, and runs on the controller's executor rather than on this thread.
                    controller.executor.execute(new ImageSaveTask(image, callback.file, image.getImageInfo().getRotationDegrees(), callback.format, controller.rotation, callback.flag));
                    return;
                }
            case 3:
                {
                    SessionManager.ReleaseRequest request = (SessionManager.ReleaseRequest) target;
                    SessionManager.Listener listener = (SessionManager.Listener) argument;
                    request.sessions.unregister(listener);
                    return;
                }
            case 4:
                {
                    // With a seek pending, the stored timeline becomes an unset-position
                    // placeholder, while position and listener still use the new timeline's
                    // duration and dynamic flag.
                    PlaybackController controller = (PlaybackController) target;
                    MediaTimeline timeline = (MediaTimeline) argument;
                    // -9223372036854775807L marks an unset time
                    controller.currentTimeline = controller.pendingSeek == null ? timeline : new MediaTimeline.UnsetPosition(-9223372036854775807L);
                    controller.positionUs = timeline.getDurationUs();
                    boolean live = controller.live;
                    int defaultState = 1;
                    boolean unset;
                    // Unset mode holds only for a non-live stream whose duration is the unset
                    // marker; a live stream with an unset duration keeps state 1.
                    if (!live && timeline.getDurationUs() == -9223372036854775807L) {
                        unset = true;
                    } else {
                        unset = false;
                    }
                    controller.unsetMode = unset;
                    controller.state = unset ? 7 : defaultState;
                    long positionUs = controller.positionUs;
                    boolean isDynamic = timeline.isDynamic();
                    boolean unsetMode = controller.unsetMode;
                    ((PlaybackListener) controller.listener).onTimelineChanged(positionUs, isDynamic, unsetMode);
                    // Refresh runs after the listener hears of the change, and only while the
                    // controller is not prepared.
                    if (!controller.prepared) {
                        controller.refresh();
                    }
                    return;
                }
            default:
                {
                    Counter counter = (Counter) target;
                    Counter.CountListener listener = (Counter.CountListener) argument;
                    int count;
                    // The count is read under the counter's lock, but the listener is called
                    // outside it, so the value may already be stale.
                    synchronized (counter.lock) {
                        count = counter.count;
                    }
                    listener.onCount(count);
                    return;
                }
        }
    }
}
