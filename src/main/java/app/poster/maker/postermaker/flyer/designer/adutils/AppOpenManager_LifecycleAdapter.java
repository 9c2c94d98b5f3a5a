/*
 * Dispatches process lifecycle events to the wrapped AppOpenManager, calling its onStart on
 * ON_START and doing nothing for other events.
 */
package app.poster.maker.postermaker.flyer.designer.adutils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

// Forwards lifecycle events to AppOpenManager without reflection.
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager owner;

    AppOpenManager_LifecycleAdapter(AppOpenManager owner) {
        this.owner = owner;
    }

    @Override
    public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // AppOpenManager has no handler for every event, so the catch-all pass does nothing.
        if (onAny) {
            return;
        }

        if (event == Lifecycle.Event.ON_START) {
            // Without a logger onStart always runs; with one, it runs only if the logger approves
            // the call.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                owner.onStart();
            }
        }
    }
}
