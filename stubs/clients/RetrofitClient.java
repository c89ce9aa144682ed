package clients;

/**
 * Stand-in for the emoji metadata repository a glyph-checking TypedHolder keeps (the shrinker
 * gave it this name); the copy calls no member of it.
 */
public class RetrofitClient {
}
