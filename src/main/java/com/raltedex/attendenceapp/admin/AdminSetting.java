/*
 * Lets an admin set the office start and end times and the break start and end times. Each of the
 * four fields shows its last saved value, opens a 24-hour time picker on tap, and is kept in its
 * own preferences file under its own key. Pressing the set button reads all four fields, saves
 * each one locally, and writes them together as one SetTiming object to the Firebase "timing"
 * node. A field not picked since the screen opened is saved with whatever text it already holds,
 * including an empty string.
 */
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
    EditText officeStart;
    EditText officeEnd;
    EditText breakStart;
    EditText breakEnd;
    /**
     * Shared by all four fields; each tap builds a new dialog and replaces the previous reference.
     */
    TimePickerDialog picker;
    Button setTime;
    FirebaseDatabase rootNode = FirebaseDatabase.getInstance();
    /**
     * A single node holds one timing record for the whole office, and setValue on it replaces that
     * record each time.
     */
    DatabaseReference reference = rootNode.getReference("timing");
    /**
     * Hold the values read from the four fields when the set button was last pressed.
     */
    String ost;
    String oet;
    String obst;
    String obet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_setting);

        // Each time has its own file and key: start uses MY_PREFS_NAME/name, end
        // MY_PREFS_NAME2/name2, break start MY_PREFS_NAME3/name3 and break end
        // MY_PREFS_NAME4/name4, each defaulting to an empty string. MY_PREFS_NAME is also the file
        // AdminProfile keeps the password in, under a different key.
        SharedPreferences.Editor startEditor =getSharedPreferences("MY_PREFS_NAME",MODE_PRIVATE).edit();
        String savedStart =getSharedPreferences("MY_PREFS_NAME",MODE_PRIVATE).getString("name", "");

        SharedPreferences.Editor endEditor =getSharedPreferences("MY_PREFS_NAME2",MODE_PRIVATE).edit();
        String savedEnd =getSharedPreferences("MY_PREFS_NAME2",MODE_PRIVATE).getString("name2", "");

        SharedPreferences.Editor breakStartEditor =getSharedPreferences("MY_PREFS_NAME3",MODE_PRIVATE).edit();
        String savedBreakStart =getSharedPreferences("MY_PREFS_NAME3",MODE_PRIVATE).getString("name3", "");

        SharedPreferences.Editor breakEndEditor =getSharedPreferences("MY_PREFS_NAME4",MODE_PRIVATE).edit();
        String savedBreakEnd =getSharedPreferences("MY_PREFS_NAME4",MODE_PRIVATE).getString("name4", "");

        officeStart = findViewById(R.id.start);
        officeStart.setText(savedStart);
        officeStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The picker opens at the current hour and minute rather than at the saved value.
                // The final true argument makes it a 24-hour picker, so hours run from 0 to 23.
                final Calendar cldr = Calendar.getInstance();
                int hour = cldr.get(Calendar.HOUR_OF_DAY);
                int minutes = cldr.get(Calendar.MINUTE);
                // time picker dialog


                picker = new TimePickerDialog(AdminSetting.this,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker tp, int sHour, int sMinute) {
                                // Hour and minute are joined without zero padding, so 9:05 is
                                // stored as "9:5" and 18:30 as "18:30".
                                officeStart.setText(sHour + ":" + sMinute);

                            }
                        }, hour, minutes, true);
                picker.show();
            }
        });
        setTime = findViewById(R.id.setTime);

        officeEnd = findViewById(R.id.end);
        officeEnd.setText(savedEnd);
        // Turns off the soft keyboard for this field, so its value is set through the picker
        // below.
        officeEnd.setInputType(InputType.TYPE_NULL);
        officeEnd.setOnClickListener(new View.OnClickListener() {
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
                                officeEnd.setText(sHour2 + ":" + sMinute2);
                            }
                        }, hour, minutes, true);
                picker.show();

            }
        });
        breakStart = findViewById(R.id.break_start);
        breakStart.setText(savedBreakStart);
        breakStart.setInputType(InputType.TYPE_NULL);
        breakStart.setOnClickListener(new View.OnClickListener() {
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
                                breakStart.setText(sHour3 + ":" + sMinute3);
                            }
                        }, hour, minutes, true);
                picker.show();

            }
        });

        breakEnd = findViewById(R.id.break_end);
        breakEnd.setText(savedBreakEnd);
        breakEnd.setInputType(InputType.TYPE_NULL);
        breakEnd.setOnClickListener(new View.OnClickListener() {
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
                                breakEnd.setText(sHour4 + ":" + sMinute4);
                            }
                        }, hour, minutes, true);
                picker.show();

            }

        });

       setTime.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               ost = officeStart.getText().toString();
               oet = officeEnd.getText().toString();
               obst = breakStart.getText().toString();
               obet = breakEnd.getText().toString();
               // The editors were created in onCreate and are captured by this handler; apply
               // writes each one asynchronously and returns nothing.
               startEditor.putString("name", ost);
               startEditor.apply();

               endEditor.putString("name2", oet);
               endEditor.apply();

               breakStartEditor.putString("name3", obst);
               breakStartEditor.apply();

               breakEndEditor.putString("name4", obet);
               breakEndEditor.apply();

           // The four strings are passed in start, end, break start, break end order. The toast
           // appears as soon as the write starts, without waiting for Firebase to confirm it.
           SetTiming setTiming = new SetTiming(ost,oet,obst,obet);
           reference.setValue(setTiming);
           Toast.makeText(AdminSetting.this ,"All Timing is set on Firebase",Toast.LENGTH_LONG ).show();
           }
       });
    }
}
