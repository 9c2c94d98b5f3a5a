/*
 * Hands out a coroutine dispatcher, a plain executor and a serial executor, and dispatch sends a
 * Runnable to the serial one.
 */
package dispatch;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;

public interface DispatcherProvider {
    CoroutineDispatcher getDispatcher();

    Executor getExecutor();

    SerialExecutor getSerialExecutor();

    default void dispatch(Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }
}
