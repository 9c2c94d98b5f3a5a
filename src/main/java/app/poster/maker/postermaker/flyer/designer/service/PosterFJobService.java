/*
 * Firebase JobDispatcher job that, when it runs, re-arms the receiver's alarm for 30 seconds
 * later.
 */
package app.poster.maker.postermaker.flyer.designer.service;

import app.poster.maker.postermaker.flyer.designer.service.receiver.PosterBootBroadcastReceiver;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

public class PosterFJobService extends JobService {

    @Override
    public boolean onStartJob(com.firebase.jobdispatcher.JobParameters job) {
        PosterBootBroadcastReceiver.scheduleAlarm(PosterFJobService.this, Boolean.FALSE);
        // Returning true reports that work is still in progress for this job.
        return true;
    }

    @Override
    public boolean onStopJob(com.firebase.jobdispatcher.JobParameters job) {
        // Returning true asks for the job to be retried after it is stopped.
        return true;
    }
}
