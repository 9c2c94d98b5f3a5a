/*
 * Activities are tracked in registration order through weak references, so the tracker does not
 * keep them alive. All three methods synchronize on the single enum instance. Unregistering also
 * drops references whose activity has been collected, and current() looks for the newest activity
 * that is still usable.
 */
package tracking;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Keeps the screens that are alive, so one of them can be found (the latest) or counted.
public enum ActivityTracker {
    INSTANCE;

    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public synchronized void register(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public synchronized void unregister(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity stored = iterator.next().get();
            // Cleared references are pruned in the same pass as the activity being removed.
            if (stored == null || stored == activity) {
                iterator.remove();
            }
        }
    }

    public synchronized Activity current() {
        // The walk goes from newest to oldest. For example, with A then B registered and B
        // finishing, A is returned; null comes back if none qualify.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i).get();
            if (activity != null && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }
}
