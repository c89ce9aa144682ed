/*
 * Receives installer result codes with optional data, plus a notice that a profile asset is
 * compressed.
 */
package app.profile;

public interface DiagnosticsCallback {
    void onResult(int arg1, Object arg2) ;

    void onCompressedProfile();
}
