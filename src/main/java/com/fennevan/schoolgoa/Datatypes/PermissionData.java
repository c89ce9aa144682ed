/*
 * Permission and settings payload, shared by responses such as Login. Module access comes under
 * either the modules key or the sort key. getModules prefers sort and falls back to modules.
 * copyPermissionsFrom moves the module maps and settings from another instance onto this one.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class PermissionData extends BaseApiResponse {
  @SerializedName("modules")
  private HashMap<String, Integer> oldModules;

  @SerializedName("sort")
  private HashMap<String, Integer> newModules;

  @SerializedName("vimeo_config")
  private final VimeoConfigData vimeoConfig = new VimeoConfigData();

  @SerializedName("settings")
  private ServerSettingsData settings;
  @SerializedName("leave_settings")
  private LeaveSettingsData leaveSettings;

  public LeaveSettingsData getLeaveSettings() {
    return leaveSettings;
  }

  /**
   * Raw HashMap from module name to an integer; null only when neither key was present.
   */
  public HashMap getModules() {
    if (newModules != null)
      return newModules;
    else
      return oldModules;
  }

  public ServerSettingsData getSettings() {
    return settings;
  }

  /**
   * References are assigned, not copied, so both objects share the same maps and settings
   * afterwards. vimeoConfig is not transferred.
   */
  public void copyPermissionsFrom(PermissionData permissionData) {
    newModules = permissionData.newModules;
    oldModules = permissionData.oldModules;
    settings = permissionData.settings;
    leaveSettings = permissionData.leaveSettings;
  }
}
