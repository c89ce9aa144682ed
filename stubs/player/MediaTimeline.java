package player;

/**
 * Stand-in for a media timeline as the player reads it: empty or not, and a period by uid.
 */
public abstract class MediaTimeline {
    public abstract boolean isEmpty();

    public abstract PeriodInfo getPeriodByUid(Object periodUid, PeriodInfo period);
}
