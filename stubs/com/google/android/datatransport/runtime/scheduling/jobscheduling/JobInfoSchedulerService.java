package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for the transport runtime's job service TaskRunnable's case 21 finishes a job of; a is the shrunk job-id key.
 */
public abstract class JobInfoSchedulerService extends android.app.job.JobService {
    public static int a;
}
