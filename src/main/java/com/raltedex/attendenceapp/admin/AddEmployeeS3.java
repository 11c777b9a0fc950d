/*
 * Third step of the add-employee flow: reads name, username, password, age and value from the
 * incoming intent. It collects address, personal number, CNIC number, qualification and emergency
 * number. It then passes all ten values plus userEnteredUsername to AddEmployeeS4. The incoming
 * extras are copied into fields in onCreate so the click handler can forward them later.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;
import com.sdsmdg.tastytoast.TastyToast;

public class AddEmployeeS3 extends AppCompatActivity {
  Button btnNext;
  
  String age;
  
  String str_reg_username;
  
  EditText reg_cnic_number;
  
  String value;
  
  EditText reg_emergency_no;
  
  EditText reg_qualification;
  
  String str_reg_password;
  
  EditText reg_personal_no;
  
  EditText reg_address;
  
  String str_reg_name;
  
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.add_employee_s3);
    // If an earlier screen left out an extra, getStringExtra returns null and that null is
    // forwarded unchanged to the next step.
    this.str_reg_name = getIntent().getStringExtra("str_reg_name");
    this.str_reg_username = getIntent().getStringExtra("str_reg_username");
    this.str_reg_password = getIntent().getStringExtra("str_reg_password");
    this.age = getIntent().getStringExtra("age");
    this.value = getIntent().getStringExtra("value");
    this.reg_address = findViewById(R.id.reg_address);
    this.reg_personal_no = findViewById(R.id.reg_personal_no);
    this.reg_cnic_number = findViewById(R.id.reg_cnic_number);
    this.reg_qualification = findViewById(R.id.reg_qualification);
    this.reg_emergency_no = findViewById(R.id.reg_emergency_no);
    this.btnNext = findViewById(R.id.next);
    this.btnNext.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            String address = String.valueOf(reg_address.getText());
            String personalNo = String.valueOf(reg_personal_no.getText());
            String cnicNumber = String.valueOf(reg_cnic_number.getText());
            String qualification = String.valueOf(reg_qualification.getText());
            String emergencyNo = String.valueOf(reg_emergency_no.getText());
            // All five fields must be non-empty; only emptiness is checked, so the numbers are
            // forwarded in whatever format was typed.
            if (!address.equals("") && !personalNo.equals("") && !cnicNumber.equals("") && !qualification.equals("") && !emergencyNo.equals("")) {
              Intent intent = new Intent(getApplicationContext(), AddEmployeeS4.class);
              intent.putExtra("str_reg_name", str_reg_name);
              intent.putExtra("str_reg_username", str_reg_username);
              intent.putExtra("str_reg_password", str_reg_password);
              intent.putExtra("age", age);
              intent.putExtra("value", value);
              intent.putExtra("str_reg_address", address);
              intent.putExtra("str_reg_personal_no", personalNo);
              intent.putExtra("str_reg_cnic_number", cnicNumber);
              intent.putExtra("str_reg_qualification", qualification);
              intent.putExtra("str_reg_emergency_no", emergencyNo);
              // Read again from this screen's own intent at click time instead of from a field; it
              // still holds the value AddEmployeeS2 put there.
              intent.putExtra("userEnteredUsername", getIntent().getStringExtra("userEnteredUsername"));
              startActivity(intent);
            } else {
              TastyToast.makeText(getApplicationContext(), "Fill the fields", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            } 
          }
        });
  }
}
