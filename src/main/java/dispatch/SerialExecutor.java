/*
 * Executor type that adds an isSerial query to execute.
 */
package dispatch;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
    boolean isSerial();
}
