package appset;

/**
 * Stand-in for the shrunk parcel codec class whose flag the app-set copy reads.
 */
public class AppSetCodec {
    public static int flag;
}
