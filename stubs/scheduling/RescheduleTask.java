package scheduling;

/**
 * Stand-in for the transport's reschedule-on-start task: the event store and the scheduler.
 */
public class RescheduleTask {
    public Object store;
    public Object scheduler;
}
