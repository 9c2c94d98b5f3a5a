// Stand-in for Firebase JobDispatcher's JobParameters (not served here): the parameters of a job
// run by Android's JobScheduler.
package com.firebase.jobdispatcher;

public class JobParameters {
    final android.app.job.JobParameters params;

    JobParameters(android.app.job.JobParameters params) {
        this.params = params;
    }
}
