/*
 * Gson holds −1 in status when the reply has no status field.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

/**
 * Plain reply whose status is 0 on success.
 */
public class ApiResponseDefault {
  @SerializedName("status")
  private int status = -1;

  public int getStatus() {
    return status;
  }
}
