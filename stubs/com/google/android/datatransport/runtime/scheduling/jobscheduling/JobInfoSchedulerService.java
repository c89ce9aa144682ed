package com.google.android.datatransport.runtime.scheduling.jobscheduling;

/**
 * Stand-in for the transport runtime's job service TaskRunnable's case 21 finishes a job of.
 */
public abstract class JobInfoSchedulerService extends android.app.job.JobService {
}
