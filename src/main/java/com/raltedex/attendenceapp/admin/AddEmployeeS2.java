/*
 * Second step of the add-employee flow: reads the checked radio button's text and a birth date
 * from the date picker. It derives the age in whole years and forwards both with the earlier three
 * extras to AddEmployeeS3. The age check is the only guard on this screen.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Calendar;

public class AddEmployeeS2 extends AppCompatActivity {
  String str_reg_name;
  
  String value;
  
  String age;
  
  String str_reg_password;
  
  String str_reg_username;
  
  TextView title_text;
  
  RadioButton radioButton;
  
  RadioGroup radioGroup;
  
  Button btnNext;
  
  DatePicker datePicker;
  
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.add_employee_s2);
    this.radioGroup = findViewById(R.id.radioGroup);
    this.datePicker = findViewById(R.id.datePicker);
    this.str_reg_name = getIntent().getStringExtra("str_reg_name");
    this.str_reg_username = getIntent().getStringExtra("str_reg_username");
    this.str_reg_password = getIntent().getStringExtra("str_reg_password");
    this.title_text = findViewById(R.id.title_text);
    this.btnNext = findViewById(R.id.next);
    this.btnNext.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            // The checked button's label text becomes the value extra, so what it holds depends on
            // the button labels in the layout.
            int checkedId = radioGroup.getCheckedRadioButtonId();
            radioButton = findViewById(checkedId);
            value = radioButton.getText().toString();
            int years = getAge();
            age = Integer.toString(years);
            // A birth date today, in the future, or less than a full year ago gives zero or less,
            // which keeps the user on this screen with an error toast.
            if (years <= 0) {
              TastyToast.makeText(getApplicationContext(), "Fill the fields", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            } else {
              Intent intent = new Intent(getApplicationContext(), AddEmployeeS3.class);
              intent.putExtra("str_reg_name", str_reg_name);
              intent.putExtra("str_reg_username", str_reg_username);
              intent.putExtra("str_reg_password", str_reg_password);
              intent.putExtra("age", age);
              intent.putExtra("value", value);
              intent.putExtra("userEnteredUsername", getIntent().getStringExtra("userEnteredUsername"));
              startActivity(intent);
            } 
          }
        });
  }
  
  /**
   * Returns whole years between the picked date and today: the year difference, minus one when
   * this year's birthday is still ahead. DatePicker.getMonth and Calendar.MONTH both count January
   * as 0, so the month comparison lines up. Example: a birth year 30 years back gives 30, which
   * becomes 29 if the birth month is later than the current month.
   */
  private int getAge() {
    Calendar calendar = Calendar.getInstance();
    int birthDay = this.datePicker.getDayOfMonth();
    int birthMonth = this.datePicker.getMonth();
    int birthYear = this.datePicker.getYear();
    int currentYear = calendar.get(Calendar.YEAR);
    int currentMonth = calendar.get(Calendar.MONTH);
    int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
    int age = currentYear - birthYear;
    // birthday not yet reached this year
    if (currentMonth < birthMonth || (currentMonth == birthMonth && currentDay < birthDay)) {
      --age;
    }
    return age;
  }
}
