/*
 * Holds a shared two-element array of role-category names; the class cannot be instantiated.
 */
package defaults;

/**
 * The role categories that may sign in to the app (see Login.getRoleCategory).
 */
public final class DefaultEntries {
    public static final String[] entries = {"default", "non_teaching"};

    private DefaultEntries() {
    }
}
