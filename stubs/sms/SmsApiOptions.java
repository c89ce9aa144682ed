package sms;

/**
 * Stand-in for the SMS retriever API options; no member is touched.
 */
public class SmsApiOptions {
}
