/*
 * Queues tasks and hands them to the wrapped executor one at a time; each wrapped task schedules
 * the next when it ends, under the instance lock.
 */
package concurrent;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import dispatch.SerialExecutor;

// Runs its tasks one after another, in order, on the executor it wraps.
public class SerialExecutorImpl implements SerialExecutor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public SerialExecutorImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(() -> {
            try {
                task.run();
            } finally {
                // Runs in finally, so a task that throws still releases the next one.
                scheduleNext();
            }
        });
        // A null active means no chain is running, so this call starts one.
        if (active == null) {
            scheduleNext();
        }
    }

    private synchronized void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }

    @Override
    public boolean isSerial() {
        return true;
    }
}
