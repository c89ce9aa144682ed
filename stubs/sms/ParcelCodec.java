package sms;

/**
 * Stand-in for the shrunk parcel codec class whose flag the SMS copies read.
 */
public class ParcelCodec {
    public static int flag;
}
