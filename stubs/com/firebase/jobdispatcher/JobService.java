// Stand-in for Firebase JobDispatcher's JobService (com.firebase:firebase-jobdispatcher is not served
// here). It runs over Android's own JobScheduler: the framework's job calls are handed to the
// dispatcher-style onStartJob/onStopJob, and jobFinished is the framework's.
package com.firebase.jobdispatcher;

public abstract class JobService extends android.app.job.JobService {

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public final boolean onStartJob(android.app.job.JobParameters params) {
        return onStartJob(new JobParameters(params));
    }

    @Override
    public final boolean onStopJob(android.app.job.JobParameters params) {
        return onStopJob(new JobParameters(params));
    }
}
