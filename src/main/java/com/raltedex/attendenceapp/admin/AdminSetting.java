package com.raltedex.attendenceapp.admin;

import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.SetTiming;
import com.raltedex.attendenceapp.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Calendar;

public class AdminSetting extends AppCompatActivity {
    public static final String MyPREFERENCES = "MyPrefs" ;
    EditText eText;
    EditText eText2;
    EditText eText3;
    EditText eText4;
    TimePickerDialog picker;
    Button setTime;
    FirebaseDatabase rootNode;
    DatabaseReference reference = (rootNode =FirebaseDatabase.getInstance()).getReference("timing") ;
    String ost;
    String oet;
    String obst;
    String obet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_setting);

        SharedPreferences.Editor startEditor =getSharedPreferences("MY_PREFS_NAME",MODE_PRIVATE).edit();
        String name =getSharedPreferences("MY_PREFS_NAME",MODE_PRIVATE).getString("name", "");

        SharedPreferences.Editor endEditor =getSharedPreferences("MY_PREFS_NAME2",MODE_PRIVATE).edit();
        String name2 =getSharedPreferences("MY_PREFS_NAME2",MODE_PRIVATE).getString("name2", "");

        SharedPreferences.Editor breakStartEditor =getSharedPreferences("MY_PREFS_NAME3",MODE_PRIVATE).edit();
        String name3 =getSharedPreferences("MY_PREFS_NAME3",MODE_PRIVATE).getString("name3", "");

        SharedPreferences.Editor breakEndEditor =getSharedPreferences("MY_PREFS_NAME4",MODE_PRIVATE).edit();
        String name4 =getSharedPreferences("MY_PREFS_NAME4",MODE_PRIVATE).getString("name4", "");

        eText = findViewById(R.id.start);
        eText.setText(name);
        eText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog


                picker = new TimePickerDialog(AdminSetting.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                                eText.setText(sHour + ":" + sMinute);

                            }
                        }, hour, minutes, true);
                picker.show();
            }
        });
        setTime = findViewById(R.id.setTime);

        eText2 = findViewById(R.id.end);
        eText2.setText(name2);
        eText2.setInputType(InputType.TYPE_NULL);
        eText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog
                picker = new TimePickerDialog(AdminSetting.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker tp, int sHour2, int sMinute2) {
                                eText2.setText(sHour2 + ":" + sMinute2);
                            }
                        }, hour, minutes, true);
                picker.show();

            }
        });
        eText3 = findViewById(R.id.break_start);
        eText3.setText(name3);
        eText3.setInputType(InputType.TYPE_NULL);
        eText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog
                picker = new TimePickerDialog(AdminSetting.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker tp, int sHour3, int sMinute3) {
                                eText3.setText(sHour3 + ":" + sMinute3);
                            }
                        }, hour, minutes, true);
                picker.show();

            }
        });

        eText4 = findViewById(R.id.break_end);
        eText4.setText(name4);
        eText4.setInputType(InputType.TYPE_NULL);
        eText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog
                picker = new TimePickerDialog(AdminSetting.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker tp, int sHour4, int sMinute4) {
                                eText4.setText(sHour4 + ":" + sMinute4);
                            }
                        }, hour, minutes, true);
                picker.show();

            }

        });

       setTime.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               ost = eText.getText().toString();
               oet = eText2.getText().toString();
               obst = eText3.getText().toString();
               obet = eText4.getText().toString();
               startEditor.putString("name", ost);
               startEditor.apply();

               endEditor.putString("name2", oet);
               endEditor.apply();

               breakStartEditor.putString("name3", obst);
               breakStartEditor.apply();

               breakEndEditor.putString("name4", obet);
               breakEndEditor.apply();

           SetTiming setTiming = new SetTiming(ost,oet,obst,obet);
           reference.setValue(setTiming);
           Toast.makeText(AdminSetting.this ,"All Timing is set on Firebase",Toast.LENGTH_LONG ).show();
           }
       });
    }
}
