/*
 * Lets an employee file a leave request. When both the type and reason fields are non-empty, it
 * stamps the current date and time and writes a LeaveHelperClass with status pending under
 * leave/<username>. It then shows a success toast and closes. The username comes from the
 * userEnteredUsername extra. Because the write targets one child per username, a new request
 * replaces any earlier one from that user.
 */
package com.raltedex.attendenceapp.employee;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.LeaveHelperClass;
import com.raltedex.attendenceapp.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sdsmdg.tastytoast.TastyToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LeaveEmployee extends AppCompatActivity {

    EditText leave_type;
    EditText leave_reason;
    Button send;
    String userEnteredUsername;
    /**
     * Initialised when the activity object is constructed, before onCreate, and points at the
     * leave node.
     */
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("leave");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_employee);
        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");

        leave_type = findViewById(R.id.leave_type);
        leave_reason = findViewById(R.id.leave_reason);
        send = findViewById(R.id.send);

        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String type = leave_type.getText().toString();
                String reason = leave_reason.getText().toString();
                // Only emptiness is checked, so text made only of spaces passes.
                if (!type.isEmpty() && !reason.isEmpty()) {
                    // One Date feeds both formats so the date and time describe the same instant.
                    Date now = new Date();
                    // For example, 5 March 2025 becomes 05_03_2025. The result has no slashes, and
                    // the admin test reads leave report/ali/<date>, using this string as one path
                    // segment.
                    String date = new SimpleDateFormat("dd_MM_yyyy", Locale.ENGLISH).format(now);
                    // 12-hour clock with a marker: 14:07 becomes 02:07 PM. The English locale
                    // keeps AM/PM in English on any device.
                    String time = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(now);
                    LeaveHelperClass leave = new LeaveHelperClass(userEnteredUsername, type, reason, date, time, "pending");
                    reference.child(userEnteredUsername).setValue(leave);
                    TastyToast.makeText(getApplicationContext(), "Leave Request Sended to Admin", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);
                    // setValue is asynchronous and not awaited, so the screen closes while the
                    // write may still be pending.
                    finish();
                } else {
                    TastyToast.makeText(getApplicationContext(), "Fill the fields", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
            }
        });
    }
}
