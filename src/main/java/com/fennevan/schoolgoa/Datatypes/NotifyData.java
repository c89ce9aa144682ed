/*
 * Tracks a notification count and the time of its last reset, both held as strings.
 */
package com.fennevan.schoolgoa.Datatypes;

import com.fennevan.schoolgoa.Utils.AppConstants;

import java.util.Date;

public class NotifyData {
  private String date = "0000-00-00 00:00:00";
  private String count = "0";

  /**
   * A null or non-numeric count reads as 0.
   */
  public int getCount() {
    try {
      return Integer.parseInt(count);
    } catch (Exception ignored) {
      return 0;
    }
  }

  /**
   * Stamps date with the current time in AppConstants.dateTimeFormat and zeroes the count.
   */
  public void reset() {
    date = AppConstants.dateTimeFormat.format(new Date());
    count = "0";
  }

  public void setCount(String count) {
    this.count = count;
  }
}
