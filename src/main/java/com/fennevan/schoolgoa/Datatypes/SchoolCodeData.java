/*
 * Describes a school's server entry: code, base URL, name, and whether OTP verification is
 * required. Instances come either from the server via Gson or from the one-argument constructor,
 * which builds a default entry. isServerData separates the two once markAsServerData has been
 * called on server data.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.google.gson.annotations.SerializedName;

import files.FileNameUtils;

public class SchoolCodeData {

  boolean success;
  String message, code, url, name;
  boolean isServerData;

  public String getName() {
    return name;
  }

  /**
   * This is the only constructor, so Gson allocates parsed instances without running it. Parsed
   * data therefore starts with isServerData false and with absent keys as null or false.
   */
  public SchoolCodeData(String name) {
    this.name = name;
    isServerData = false;
    url = "https://sampleapp.example/sms/posapp/";
    otpVerificationRequired = false;
    // Default code is the first host label of the default URL
    code = url.substring(8, 17);
  }

  @SerializedName("otp_verification")
  boolean otpVerificationRequired;

  public String getCode() {
    return code;
  }

  public String getUrl() {
    return url;
  }

  /**
   * Example: a url ending in "posapp" gets "/" appended, while one already ending in "/" is
   * returned unchanged. url must be non-null.
   */
  public String getUrlWithTrailingSlash() {
    return url.endsWith("/") ? url : FileNameUtils.concat(new StringBuilder(), url, "/");
  }

  public boolean isOtpVerificationRequired() {
    return otpVerificationRequired;
  }

  public boolean isServerData() {
    return isServerData;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setCode(String code) {
    this.code = code;
  }

  /**
   * Only sets the flag; nothing in this class clears it.
   */
  public void markAsServerData() {
    isServerData = true;
  }
}
