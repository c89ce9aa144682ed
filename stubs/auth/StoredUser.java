/*
 * Stand-in for the signed-in user restored from storage: its app, user infos, token state,
 * anonymous flag, version, metadata and multi-factor infos.
 */
package auth;

import appcore.AppInstance;

import com.google.android.gms.internal.firebase_auth_api.zzwq;

import java.util.List;

public class StoredUser {
    public final AppInstance app;
    public final List userInfos;
    public zzwq tokenState;
    public Boolean anonymousFlag;
    public String version;
    public UserMetadataEntry metadata;
    public List multiFactorInfo;

    public StoredUser(AppInstance app, List userInfos) {
        this.app = app;
        this.userInfos = userInfos;
    }

    public void setMultiFactorInfo(List multiFactorInfo) {
        this.multiFactorInfo = multiFactorInfo;
    }
}
