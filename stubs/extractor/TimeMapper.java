package extractor;

/**
 * Stand-in for the time mapping UtilityStub implements.
 */
public interface TimeMapper {
    long mapTime(long time);
}
