package app.poster.maker.postermaker.flyer.designer.service;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

// Work to redo after the device boots: schedules the poster job, which sets the poster alarm again.
public abstract class BootTasks {
    public static final int POSTER_JOB_ID = 1001;

    public static void start(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            return;
        }
        JobInfo job = new JobInfo.Builder(POSTER_JOB_ID, new ComponentName(context, PosterJobService.class))
                .setOverrideDeadline(0)
                .build();
        scheduler.schedule(job);
    }
}
