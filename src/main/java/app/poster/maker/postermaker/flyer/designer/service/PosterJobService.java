/*
 * Platform JobScheduler job that, when run, re-arms the receiver's alarm for 30 seconds later.
 */
package app.poster.maker.postermaker.flyer.designer.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.poster.maker.postermaker.flyer.designer.service.receiver.PosterBootBroadcastReceiver;

public class PosterJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        PosterBootBroadcastReceiver.scheduleAlarm(PosterJobService.this, Boolean.FALSE);
        // True keeps the job marked as running until jobFinished is called.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the scheduler to reschedule the stopped job.
        return true;
    }
}
