/*
 * Data holder for the office day timing: office start and end and break start and end. Each is
 * kept as a plain string, with no parsing and no check that a start comes before its end. It can
 * be built empty and filled through the setters, or filled in one constructor call.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class SetTiming {
  public void setOffice_End_time(String officeEndTime) {
    this.Office_End_time = officeEndTime;
  }
  
  public String getOffice_Start_time() {
    return this.Office_Start_time;
  }
  
  public String getBreak_End_time() {
    return this.Break_End_time;
  }
  
  public void setBreak_Start_time(String breakStartTime) {
    this.Break_Start_time = breakStartTime;
  }
  
  public String getOffice_End_time() {
    return this.Office_End_time;
  }
  
  public void setOffice_Start_time(String officeStartTime) {
    this.Office_Start_time = officeStartTime;
  }
  
  String Break_End_time;
  
  public String getBreak_Start_time() {
    return this.Break_Start_time;
  }
  
  /**
   * The argument order is office start, office end, break start, break end; all are strings, so
   * swapping two of them still compiles.
   */
  public SetTiming(String officeStartTime, String officeEndTime, String breakStartTime, String breakEndTime) {
    this.Office_Start_time = officeStartTime;
    this.Office_End_time = officeEndTime;
    this.Break_Start_time = breakStartTime;
    this.Break_End_time = breakEndTime;
  }
  
  String Break_Start_time;
  
  public SetTiming() {
  
  }
  
  String Office_Start_time;
  
  String Office_End_time;
  
  public void setBreak_End_time(String breakEndTime) {
    this.Break_End_time = breakEndTime;
  }
}
