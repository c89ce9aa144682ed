package d9;

/**
 * Stand-in for the database's shrunk error: a code from the server's error name, and its message.
 */
public class a_2 {
    public final int a;
    public final String message;

    public a_2(int code, String message) {
        this.a = code;
        this.message = message;
    }

    public static a_2 a(String status, String reason) {
        int code;
        // Only these four statuses, matched case-sensitively, get their own code here, unlike the
        // real error's fuller table.
        if ("datastale".equals(status)) {
            code = -1;
        } else if ("permission_denied".equals(status)) {
            code = -3;
        } else if ("disconnected".equals(status)) {
            code = -4;
        } else if ("write_canceled".equals(status)) {
            code = -25;
        } else {
            code = -999;
        }
        return new a_2(code, reason != null ? reason : status);
    }

    @Override
    public String toString() {
        return "DatabaseError: " + message;
    }
}
