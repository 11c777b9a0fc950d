/*
 * Last step of the add-employee flow: takes the ten values carried through the earlier screens and
 * adds department and joining date. It builds a UserHelperClass and writes it to the users node of
 * the Firebase Realtime Database, keyed by the username. It then opens AdminMain with the
 * forwarded userEnteredUsername and closes itself without waiting for the write to finish.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.UserHelperClass;
import com.raltedex.attendenceapp.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sdsmdg.tastytoast.TastyToast;

public class AddEmployeeS4 extends AppCompatActivity {
  Button btnNext;
  
  EditText reg_date_of_join;
  
  String str_reg_qualification;
  
  DatabaseReference reference;
  
  EditText reg_department;
  
  String str_reg_name;
  
  String str_reg_cnic_number;
  
  String str_reg_password;
  
  String value;
  
  FirebaseDatabase rootNode;
  
  String str_reg_username;
  
  String str_reg_emergency_no;
  
  String age;
  
  String str_reg_address;
  
  TextView title_text;
  
  String str_reg_personal_no;
  
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.add_employee_s4);
    this.str_reg_name = getIntent().getStringExtra("str_reg_name");
    this.str_reg_username = getIntent().getStringExtra("str_reg_username");
    this.str_reg_password = getIntent().getStringExtra("str_reg_password");
    this.age = getIntent().getStringExtra("age");
    this.value = getIntent().getStringExtra("value");
    this.str_reg_address = getIntent().getStringExtra("str_reg_address");
    this.str_reg_personal_no = getIntent().getStringExtra("str_reg_personal_no");
    this.str_reg_emergency_no = getIntent().getStringExtra("str_reg_emergency_no");
    this.str_reg_cnic_number = getIntent().getStringExtra("str_reg_cnic_number");
    this.str_reg_qualification = getIntent().getStringExtra("str_reg_qualification");
    this.title_text = findViewById(R.id.title_text);
    this.btnNext = findViewById(R.id.next);
    this.reg_department = findViewById(R.id.reg_department);
    this.reg_date_of_join = findViewById(R.id.reg_date_of_join);
    this.btnNext.setOnClickListener(new View.OnClickListener() {
          
          public void onClick(View view) {
            String department = String.valueOf(reg_department.getText());
            String dateOfJoin = String.valueOf(reg_date_of_join.getText());
            if (!department.equals("") && !dateOfJoin.equals("")) {
              // The database instance and the users reference are fetched on each valid click
              // rather than once in onCreate.
              rootNode = FirebaseDatabase.getInstance();
              reference = rootNode.getReference("users");
              TastyToast.makeText(getApplicationContext(), "Employee Added Successfully", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
              // The argument order must match the UserHelperClass constructor: name, username,
              // password, value, age, address, personal number, emergency number, CNIC number,
              // qualification, department, joining date; value comes before age here.
              UserHelperClass userHelperClass = new UserHelperClass(str_reg_name, str_reg_username, str_reg_password, value, age, str_reg_address, str_reg_personal_no, str_reg_emergency_no, str_reg_cnic_number, str_reg_qualification, department, dateOfJoin);
              // setValue replaces whatever is stored at users/<username>, so adding an employee
              // whose username already exists overwrites that record instead of failing. The write
              // is asynchronous: these listeners run only when the database answers, after the
              // code below has already started AdminMain.
              reference.child(str_reg_username).setValue(userHelperClass).addOnFailureListener(new OnFailureListener() {
                    public void onFailure(Exception e) {
                      TastyToast.makeText(AddEmployeeS4.this, e.toString(), TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                    }
                  }).addOnSuccessListener(new OnSuccessListener<Void>() {
                    public void onSuccess(Void v) {
                      TastyToast.makeText(AddEmployeeS4.this, "Employee Successfully Added", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                    }
                  });
              Intent intent = new Intent(getApplicationContext(), AdminMain.class);
              intent.putExtra("userEnteredUsername", getIntent().getStringExtra("userEnteredUsername"));
              startActivity(intent);
              // Removes only this screen from the back stack; the three earlier form screens stay
              // beneath AdminMain.
              finish();
            } else {
              TastyToast.makeText(getApplicationContext(), "Fill the fields", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            } 
          }
        });
  }
}
