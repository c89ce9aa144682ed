package app.http;

/**
 * Stand-in for the HTTP codec type the OkHttp copies in app.net hand around (an exchange's
 * encoder/decoder); no member is touched.
 */
public interface ExchangeCodec {
}
