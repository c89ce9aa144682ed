package source;

/**
 * Stand-in for a media period id as the player reads it: its period uid and whether it is an ad.
 */
public class PeriodKey {
    public Object uid;
    public int adGroupIndex = -1;

    public boolean isAd() {
        return adGroupIndex != -1;
    }
}
