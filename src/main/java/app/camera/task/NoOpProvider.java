/*
 * Provides settings to camera callbacks without declaring any members of its own.
 */
package app.camera.task;

import options.Settings;

public final class NoOpProvider implements CameraController.CameraCallbacks.Provider<Settings> {}
