package api;

/**
 * Stand-in for the status code names: the name of a common code, or "unknown status code: N".
 */
public class StatusCodeNames {
    public static String nameOf(int statusCode) {
        switch (statusCode) {
            case 0:
                return "SUCCESS";
            case 7:
                return "NETWORK_ERROR";
            case 8:
                return "INTERNAL_ERROR";
            case 13:
                return "ERROR";
            case 14:
                return "INTERRUPTED";
            case 15:
                return "TIMEOUT";
            case 16:
                return "CANCELED";
            // Codes like 4 or 6 end here; Play services names them.
            default:
                return "unknown status code: " + statusCode;
        }
    }
}
