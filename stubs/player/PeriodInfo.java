package player;

/**
 * Stand-in for a timeline period: its offset in its window.
 */
public class PeriodInfo {
    public long positionInWindowUs;
}
