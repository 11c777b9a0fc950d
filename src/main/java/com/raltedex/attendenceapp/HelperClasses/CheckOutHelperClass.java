/*
 * Pairs a username with one date-time string, as a Firebase-mappable bean with a no-argument
 * constructor and getter/setter pairs.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class CheckOutHelperClass {
  String username;
  
  String dateTime;
  
  public CheckOutHelperClass() {
  
  }
  
  /**
   * The date-time is kept as text in whatever format the caller produced.
   */
  public CheckOutHelperClass(String username, String dateTime) {
    this.username = username;
    this.dateTime = dateTime;
  }
  
  public String getUsername() {
    return this.username;
  }
  
  public void setUsername(String username) {
    this.username = username;
  }
  
  public String getDateTime() {
    return this.dateTime;
  }
  
  public void setDateTime(String dateTime) {
    this.dateTime = dateTime;
  }
}
