/*
 * Checks that the app keeps rescheduling its poster work with no user action: a boot broadcast
 * leaves exactly one pending job, run by PosterJobService, and starting either job service sets an
 * alarm. Both tests use Robolectric's application context, so the job scheduler and the alarm
 * manager are the shadowed system services.
 */
package app.poster.maker.postermaker.flyer.designer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RunningByItselfTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bootSchedulesThePosterJob() {
        // Addressed to the app's own package, so only its receivers get the boot action.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.getPackageName()));
        // Broadcasts are delivered on the main looper: idling it runs the receiver before the
        // scheduler is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<JobInfo> jobs = context.getSystemService(JobScheduler.class).getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(PosterJobService.class.getName(), jobs.get(0).getService().getClassName());
    }

    @Test
    public void eachJobSetsThePosterAlarm() {
        AlarmManager alarms = context.getSystemService(AlarmManager.class);

        Robolectric.buildService(PosterJobService.class).create().get().onStartJob(null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals("com.start.flyer.intent.action.POSTER", shadowOf(alarm.operation).getSavedIntent().getAction());

        // Cancelling the first alarm means the next check can only pass on an alarm the second
        // service sets.
        alarms.cancel(alarm.operation);
        Robolectric.buildService(PosterFJobService.class).create().get().onStartJob((android.app.job.JobParameters) null);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
