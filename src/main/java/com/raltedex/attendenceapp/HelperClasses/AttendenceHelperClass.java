/*
 * Holds one attendance entry as four strings: date, time, image URI and a combined
 * latitude/longitude text. The no-argument constructor and the getter/setter pairs let Firebase
 * map it to and from a node whose keys match the property names.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class AttendenceHelperClass {
  String date;
  
  String time;
  
  String imageUri;
  
  String latlng;
  
  public AttendenceHelperClass() {
  
  }
  
  /**
   * All four values are stored as given. Nothing is parsed or checked, so null or empty strings
   * pass through unchanged.
   */
  public AttendenceHelperClass(String date, String time, String imageUri, String latlng) {
    this.date = date;
    this.time = time;
    this.imageUri = imageUri;
    this.latlng = latlng;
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
  
  public String getImageUri() {
    return this.imageUri;
  }
  
  public void setImageUri(String imageUri) {
    this.imageUri = imageUri;
  }
  
  public String getLatlng() {
    return this.latlng;
  }
  
  public void setLatlng(String latlng) {
    this.latlng = latlng;
  }
}
