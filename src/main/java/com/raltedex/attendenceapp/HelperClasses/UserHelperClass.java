/*
 * Describes an employee or admin account as twelve string properties, from name and credentials to
 * department and joining date. Each property has a getter/setter pair, so a Firebase node under
 * users/<username> has one key per property. The admin test reads back twelve keys after the
 * add-employee flow. The list in AdminMain and the login check both read users nodes through this
 * shape.
 */
package com.raltedex.attendenceapp.HelperClasses;

public class UserHelperClass {
  String name;
  
  String username;
  
  String password;
  
  String gender;
  
  /**
   * Age is text like every other property, for example "30". No number parsing or range check
   * happens here.
   */
  String age;
  
  String address;
  
  String personalNumber;
  
  String emergencyNumber;
  
  String cnicNumber;
  
  String qualification;
  
  String department;
  
  String joiningDate;
  
  /**
   * Firebase rebuilds stored users through this constructor and the setters, for example when the
   * admin list adapter converts each users child.
   */
  public UserHelperClass() {
  
  }
  
  /**
   * Fills only the credentials and leaves the other ten properties null. The login test stores
   * users this way.
   */
  public UserHelperClass(String username, String password) {
    this.username = username;
    this.password = password;
  }
  
  /**
   * Twelve String parameters in a fixed order. A swapped argument compiles silently and lands
   * under the wrong database key, for example a personal number stored as emergencyNumber.
   */
  public UserHelperClass(String name, String username, String password, String gender, String age, String address, String personalNumber, String emergencyNumber, String cnicNumber, String qualification, String department, String joiningDate) {
    this.name = name;
    this.username = username;
    this.password = password;
    this.gender = gender;
    this.age = age;
    this.address = address;
    this.personalNumber = personalNumber;
    this.emergencyNumber = emergencyNumber;
    this.cnicNumber = cnicNumber;
    this.qualification = qualification;
    this.department = department;
    this.joiningDate = joiningDate;
  }
  
  public String getName() {
    return this.name;
  }
  
  public void setName(String name) {
    this.name = name;
  }
  
  public String getUsername() {
    return this.username;
  }
  
  public void setUsername(String username) {
    this.username = username;
  }
  
  public String getPassword() {
    return this.password;
  }
  
  public void setPassword(String password) {
    this.password = password;
  }
  
  public String getGender() {
    return this.gender;
  }
  
  public void setGender(String gender) {
    this.gender = gender;
  }
  
  public String getAge() {
    return this.age;
  }
  
  public void setAge(String age) {
    this.age = age;
  }
  
  public String getAddress() {
    return this.address;
  }
  
  public void setAddress(String address) {
    this.address = address;
  }
  
  public String getPersonalNumber() {
    return this.personalNumber;
  }
  
  public void setPersonalNumber(String personalNumber) {
    this.personalNumber = personalNumber;
  }
  
  public String getEmergencyNumber() {
    return this.emergencyNumber;
  }
  
  public void setEmergencyNumber(String emergencyNumber) {
    this.emergencyNumber = emergencyNumber;
  }
  
  public String getCnicNumber() {
    return this.cnicNumber;
  }
  
  public void setCnicNumber(String cnicNumber) {
    this.cnicNumber = cnicNumber;
  }
  
  public String getQualification() {
    return this.qualification;
  }
  
  public void setQualification(String qualification) {
    this.qualification = qualification;
  }
  
  public String getDepartment() {
    return this.department;
  }
  
  public void setDepartment(String department) {
    this.department = department;
  }
  
  public String getJoiningDate() {
    return this.joiningDate;
  }
  
  public void setJoiningDate(String joiningDate) {
    this.joiningDate = joiningDate;
  }
}
