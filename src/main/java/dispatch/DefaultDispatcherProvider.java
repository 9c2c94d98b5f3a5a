/*
 * Supplies three things: a main-thread executor, a serial executor built on the executor passed
 * in, and a coroutine dispatcher backed by that same serial executor.
 */
package dispatch;

import android.os.Handler;
import android.os.Looper;

import concurrent.SerialExecutorImpl;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public class DefaultDispatcherProvider implements DispatcherProvider {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts each Runnable to the main looper's Handler, so tasks run on the UI thread.
     */
    private final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            mainHandler.post(runnable);
        }
    };
    private final SerialExecutorImpl serialExecutor;
    private final CoroutineDispatcher dispatcher;

    public DefaultDispatcherProvider(Executor executor) {
        serialExecutor = new SerialExecutorImpl(executor);
        // The dispatcher wraps the same SerialExecutorImpl instance that getSerialExecutor
        // returns.
        dispatcher = ExecutorsKt.from(serialExecutor);
    }

    /**
     * Returns the main-thread executor, not the executor given to the constructor.
     */
    @Override
    public Executor getExecutor() {
        return mainExecutor;
    }

    @Override
    public CoroutineDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public SerialExecutorImpl getSerialExecutor() {
        return serialExecutor;
    }
}
