/*
 * Carries one leave request as six strings. It is mapped to a database node whose keys follow the
 * getters: username, type, reason, date, time and status. LeaveEmployee creates it with status
 * pending under leave/<username>, and the admin test expects the status to change to approve once
 * the request is answered.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class LeaveHelperClass {
  String username;
  
  String type;
  
  String reason;
  
  String date;
  
  String time;
  
  String status;
  
  /**
   * Firebase needs this empty constructor to rebuild the object before filling it through the
   * setters.
   */
  public LeaveHelperClass() {
  
  }
  
  /**
   * All six parameters are Strings, so swapping two of them compiles silently. Keep the order
   * username, type, reason, date, time, status.
   */
  public LeaveHelperClass(String username, String type, String reason, String date, String time, String status) {
    this.username = username;
    this.type = type;
    this.reason = reason;
    this.date = date;
    this.time = time;
    this.status = status;
  }
  
  public String getUsername() {
    return this.username;
  }
  
  public void setUsername(String username) {
    this.username = username;
  }
  
  public String getType() {
    return this.type;
  }
  
  public void setType(String type) {
    this.type = type;
  }
  
  public String getReason() {
    return this.reason;
  }
  
  public void setReason(String reason) {
    this.reason = reason;
  }
  
  public String getDate() {
    return this.date;
  }
  
  public void setDate(String date) {
    this.date = date;
  }
  
  public String getTime() {
    return this.time;
  }
  
  public void setTime(String time) {
    this.time = time;
  }
  
  public String getStatus() {
    return this.status;
  }
  
  public void setStatus(String status) {
    this.status = status;
  }
}
