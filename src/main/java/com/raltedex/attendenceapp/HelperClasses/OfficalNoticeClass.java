/*
 * Data holder for a notice with a title, a message and a check_noti string, exposed through
 * getters and setters so it can be built empty or all at once.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class OfficalNoticeClass {
  public void setMessage(String message) {
    this.Message = message;
  }
  
  public String getMessage() {
    return this.Message;
  }
  
  String Title;
  
  String Message;
  
  public void setTitle(String title) {
    this.Title = title;
  }
  
  public OfficalNoticeClass() {
  
  }
  
  public String getTitle() {
    return this.Title;
  }
  
  /**
   * Stores all three arguments exactly as given, null included, with no checks.
   */
  public OfficalNoticeClass(String title, String message, String check_noti) {
    Title = title;
    Message = message;
    this.check_noti = check_noti;
  }
  
  public void setCheck_noti(String check_noti) {
    this.check_noti = check_noti;
  }
  
  String check_noti;
  
  public String getCheck_noti() {
    return this.check_noti;
  }
}
