/*
 * Gson target whose "data" object maps string keys to Boolean values.
 */
package com.fennevan.schoolgoa.Datatypes;

import java.util.HashMap;

public class UploadHomeworkResponseData {
  HashMap<String, Boolean> data;

  public HashMap<String, Boolean> getData() {
    return data;
  }
}
