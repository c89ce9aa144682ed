/*
 * Gson model of the login reply. On top of the permissions and settings inherited from
 * PermissionData, it carries the role, token, user, school and class ids, and a notification flag.
 * When the server sends no role_category, getRoleCategory derives one from role. It stores the
 * result in the field, so later calls skip the derivation.
 */
package com.fennevan.schoolgoa.Datatypes;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class Login extends PermissionData {

  private static final ServerSettingsData DEFAULT_SERVER_SETTINGS = new ServerSettingsData();
  private static final String BEARERT = "Bearer ";
  @SerializedName("role")
  private String role;
  @SerializedName("main_user")
  private String mainUser;
  @SerializedName("token")
  private String token;
  @SerializedName("send_notify")
  private Integer sendNotify;

  @SerializedName("role_category")
  private String roleCategory;

  public String getRole() {
    return role;
  }

  /**
   * Example: with no role_category, role "Teacher" gives "default" and role "driver" gives
   * "non_teaching". role must be non-null whenever role_category is empty.
   */
  public String getRoleCategory() {
    if (TextUtils.isEmpty(roleCategory)) {
      roleCategory = role.equalsIgnoreCase("parent") || role.equalsIgnoreCase("teacher") ? "default" : "non_teaching";
    }
    return roleCategory;
  }

  public String getToken() {
    return token;
  }

  public String getMainUser() {
    return mainUser;
  }

  /**
   * package is a Java keyword, hence the leading underscore in the field name.
   */
  @SerializedName("package")
  private String _package;

  @SerializedName("user_id")
  private String userId;
  @SerializedName("school_id")
  private String schoolId;
  /**
   * The class whose exam routine a parent login sees.
   */
  @SerializedName("class_id")
  private String activeClassId;

  public String getUserId() {
    return userId;
  }

  public String getSchoolId() {
    return schoolId;
  }

  public String getActiveClassId() {
    return activeClassId;
  }

  /**
   * send_notify 0 turns push notifications off; absent means on.
   */
  public boolean isNotifyEnabled() {
    return sendNotify == null || sendNotify != 0;
  }
}
