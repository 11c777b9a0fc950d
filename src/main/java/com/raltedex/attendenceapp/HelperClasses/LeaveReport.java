/*
 * Adds no fields or behavior: both constructors forward to LeaveHelperClass, so it maps to the
 * same six database keys.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class LeaveReport extends LeaveHelperClass {
  public LeaveReport() {
  
  }
  
  public LeaveReport(String username, String typename, String reason, String date, String time, String status) {
    super(username, typename, reason, date, time, status);
  }
}
