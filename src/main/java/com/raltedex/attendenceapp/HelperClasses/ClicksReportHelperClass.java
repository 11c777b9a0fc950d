/*
 * Plain data holder for one clicks report entry, keeping a date-time, a clicks value and a status
 * as strings behind getters and setters.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class ClicksReportHelperClass {
  public void setClicks(String clicks) {
    this.Clicks = clicks;
  }
  
  String DateTime;
  
  String Status;
  
  public String getClicks() {
    return this.Clicks;
  }
  
  String Clicks;
  
  public String getStatus() {
    return this.Status;
  }
  
  public String getDateTime() {
    return this.DateTime;
  }
  
  public void setStatus(String status) {
    this.Status = status;
  }
  
  public void setDateTime(String dateTime) {
    this.DateTime = dateTime;
  }
  
  /**
   * Leaves every field null so an instance can be created empty and filled later through the
   * setters.
   */
  public ClicksReportHelperClass() {
  
  }
  
  public ClicksReportHelperClass(String dateTime, String clicks, String status) {
    this.DateTime = dateTime;
    this.Clicks = clicks;
    this.Status = status;
  }
}
