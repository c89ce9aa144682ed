package input;

/**
 * Stand-in for a media seek map; no member is touched.
 */
public interface RetrofitClient {
}
