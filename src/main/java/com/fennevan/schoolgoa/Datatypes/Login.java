package com.fennevan.schoolgoa.Datatypes;

import a6.AppConfig;

import android.text.TextUtils;

import com.fennevan.schoolgoa.Utils.AppConstants;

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
   * When the server omits role_category, it is derived from the role and cached in the field.
   * "parent" or "teacher" gives "default", and any other role gives "non_teaching". role must be
   * non-null in that case.
   */
  public String getRoleCategory() {
    if (TextUtils.isEmpty(roleCategory)) {
      AppConfig appConfig = AppConstants.appConfig;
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
   * Named _package because package is a Java keyword.
   */
  @SerializedName("package")
  private String _package;
}
