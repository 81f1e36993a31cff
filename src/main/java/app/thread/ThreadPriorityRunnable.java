/*
 * Wraps a task so that each run first drops the calling thread to background priority, then runs
 * it.
 */
package app.thread;

public final class ThreadPriorityRunnable implements Runnable {
	
	public final Runnable runnable;
	
	public ThreadPriorityRunnable(Runnable runnable) {
		this.runnable = runnable;
	}
	
	@Override
	public final void run() {
		// The priority change applies to the calling thread and is not restored after the task
		// returns.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		runnable.run();
	}
}
