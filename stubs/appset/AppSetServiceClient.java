package appset;

/**
 * Stand-in for the app-set service client; zzq() hands out its AppSetServiceProxy.
 */
public class AppSetServiceClient extends com.google.android.gms.common.internal.f_2 {
}
