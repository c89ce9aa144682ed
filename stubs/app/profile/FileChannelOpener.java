package app.profile;

/**
 * Stand-in for a dex profile entry of the profile installer; no member is touched.
 */
public class FileChannelOpener {
}
