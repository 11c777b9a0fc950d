/*
 * First of a four-screen add-employee flow: collects name, username and password and passes them
 * to AddEmployeeS2 as intent extras. Nothing is saved here. The values travel through each later
 * screen's intent until AddEmployeeS4 writes the record.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;
import com.sdsmdg.tastytoast.TastyToast;

public class AddEmployee extends AppCompatActivity {
  EditText reg_name;
  
  EditText reg_username;
  
  Button btnNext;
  
  EditText reg_password;
  
  TextView title_text;
  
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.add_employee);
    this.reg_name = findViewById(R.id.reg_name);
    this.reg_username = findViewById(R.id.reg_username);
    this.reg_password = findViewById(R.id.reg_password);
    this.title_text = findViewById(R.id.title_text);
    this.btnNext = findViewById(R.id.next);
    this.btnNext.setOnClickListener(new View.OnClickListener() {
          public void onClick(View view) {
            // String.valueOf turns the editable text into a plain string; whitespace is kept, so a
            // field holding only spaces passes the emptiness check below.
            String name = String.valueOf(reg_name.getText());
            String username = String.valueOf(reg_username.getText());
            String password = String.valueOf(reg_password.getText());
            if (!name.equals("") && !username.equals("") && !password.equals("")) {
              Intent intent = new Intent(getApplicationContext(), AddEmployeeS2.class);
              intent.putExtra("str_reg_name", name);
              intent.putExtra("str_reg_username", username);
              intent.putExtra("str_reg_password", password);
              // Passes on the userEnteredUsername extra this screen received, unchanged, so the
              // last step can hand it back to AdminMain.
              intent.putExtra("userEnteredUsername", getIntent().getStringExtra("userEnteredUsername"));
              startActivity(intent);
            } else {
              TastyToast.makeText(getApplicationContext(), "Fill the fields", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
            } 
          }
        });
  }
}
