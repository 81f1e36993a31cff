/*
 * Deferred runnable carrying four objects whose meaning depends on kind. Kind 0 asks a session
 * manager to schedule a task with an executor and a completion handle. Any other kind attaches a
 * renderer using a config's two values, a format and a data holder.
 */
package app.camera.task;

import java.util.concurrent.Executor;
import playback.DataHolder;
import playback.FormatInfo;
import playback.Renderer;

public final class ExecutorTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind comes last here but decides which casts run later; a mismatched set of objects fails
     * with ClassCastException inside run.
     */
    public ExecutorTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((SessionManager) first).schedule((SessionManager.Task) second, (Executor) third, (SessionManager.Done) fourth);
                return;
            default:
                {
                    Renderer.Config config = (Renderer.Config) first;
                    Renderer renderer = (Renderer) second;
                    FormatInfo format = (FormatInfo) third;
                    DataHolder holder = (DataHolder) fourth;
                    renderer.attach(config.first, config.second, format, holder);
                    return;
                }
        }
    }
}
