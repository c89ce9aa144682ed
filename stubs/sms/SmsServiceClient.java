package sms;

/**
 * Stand-in for the SMS retriever service client; zzq() hands out its SmsServiceProxy.
 */
public class SmsServiceClient extends com.google.android.gms.common.internal.f_2 {
}
