package s8;

/**
 * Stand-in for the shrunk app handle (the name under a); a() checks it is not deleted.
 */
public class f_2 {
    public String a = "[DEFAULT]";
    public boolean deleted;

    public void a() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
