/*
 * Lets an admin decide on one leave request, passed in through the intent's leave_type,
 * leave_reason and leave_user extras. Approve and reject only record the choice and tint the
 * update button; nothing is written until update is pressed with a choice made. Update then writes
 * the decision twice: as a dated LeaveReport under "leave report/<user>/<date>", and as a
 * LeaveHelperClass that replaces the user's entry under "leave". getDate and getTime supply the
 * date and time stamp for both writes.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.LeaveHelperClass;
import com.raltedex.attendenceapp.HelperClasses.LeaveReport;
import com.raltedex.attendenceapp.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sdsmdg.tastytoast.TastyToast;

import java.sql.Date;
import java.util.Locale;

public class LeaveUpdate extends AppCompatActivity {
    TextView leave_type, leave_reason, leave_username, btnApprove, btnUpdate, btnReject;
    /**
     * Per-user history of decisions, with one child per date.
     */
    private DatabaseReference reference = FirebaseDatabase.getInstance().getReference("leave report");
    /**
     * The same node the request list reads from; the user's child here is overwritten with the
     * decided status.
     */
    DatabaseReference ref = FirebaseDatabase.getInstance().getReference("leave");

    String str_leave_type;
    String str_leave_reason;
    String str_leave_user;
    /**
     * Stays null until approve or reject is tapped; the update handler refuses to write while it
     * holds anything else.
     */
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_leave_update);
        Intent intent = getIntent();
        str_leave_type = intent.getStringExtra("leave_type");
        str_leave_reason = intent.getStringExtra("leave_reason");
        str_leave_user = intent.getStringExtra("leave_user");

        leave_type = findViewById(R.id.leave_type);
        leave_reason = findViewById(R.id.leave_reason);
        leave_username = findViewById(R.id.leave_username);
        btnApprove = findViewById(R.id.btnApprove);
        btnReject = findViewById(R.id.btnReject);
        btnUpdate = findViewById(R.id.btnUpdate);

        leave_reason.setText(str_leave_reason);
        leave_username.setText(str_leave_user);
        leave_type.setText(str_leave_type);
        btnApprove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "approve";
                Toast.makeText(LeaveUpdate.this, "approve",Toast.LENGTH_SHORT).show();
                // Green marks approval. Tapping reject afterwards switches both the status and the
                // colour, so the last tap wins.
                btnUpdate.setBackgroundResource(R.color.greenLight);
            }
        });

        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                status = "reject";
                Toast.makeText(LeaveUpdate.this, "reject",Toast.LENGTH_SHORT).show();
                btnUpdate.setBackgroundResource(R.color.red);
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks compare against the literal strings, so a null status (no button
                // tapped) falls through to the error toast.
                if ("approve".equals(status)|| "reject".equals(status)) {
                    // These values come from the TextViews, which hold the intent extras set
                    // above.
                    String typename = leave_type.getText().toString();
                    String reason = leave_reason.getText().toString();
                    String date = getDate();
                    String time = getTime();
                    String username = leave_username.getText().toString();

                    // This toast appears before either write finishes; the success or failure
                    // toasts follow later.
                    TastyToast.makeText(getApplicationContext(),"Report sending to Employee",TastyToast.LENGTH_SHORT,TastyToast.INFO).show();
                    LeaveReport emp_report = new LeaveReport(username, typename, reason, date, time, status);
                    // The date key allows one report per user per day: a second update on the same
                    // day replaces the earlier report instead of adding another.
                    reference.child(username).child(date).setValue(emp_report)
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    TastyToast.makeText(getApplicationContext(),e.toString(),TastyToast.LENGTH_SHORT,TastyToast.ERROR).show();
                                }
                            })
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    TastyToast.makeText(getApplicationContext(),"Report upload",TastyToast.LENGTH_SHORT,TastyToast.INFO).show();
                                }
                            });

                    // This write runs independently of the report write, so one can succeed while
                    // the other fails; each one shows its own outcome in a toast.
                    LeaveHelperClass emp_status = new LeaveHelperClass(username, typename, reason, date, time, status);
                    ref.child(username).setValue(emp_status)
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    TastyToast.makeText(getApplicationContext(),e.toString(),TastyToast.LENGTH_SHORT,TastyToast.ERROR).show();
                                }
                            })
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    TastyToast.makeText(getApplicationContext(),"Status sended to Employee",TastyToast.LENGTH_LONG,TastyToast.SUCCESS).show();
                                }
                            });
                }else {
                    TastyToast.makeText(getApplicationContext(),"Please Select Status Approve/Reject",TastyToast.LENGTH_SHORT,TastyToast.ERROR).show();
                }
            }
        });
    }
    /**
     * Formats the current local date as a two-digit day, two-digit month and four-digit year
     * joined by underscores. The result is used as a database key, and a slash there would split
     * it into nested children.
     */
    public String getDate() {
        Time now = new Time(Time.getCurrentTimezone());
        now.setToNow();
        return now.format("%d_%m_%Y");
    }

    /**
     * Returns the current time in 12-hour form with an English AM/PM marker. On devices below API
     * 24, where android.icu.text.SimpleDateFormat is unavailable, both guards skip their branches
     * and the method returns null.
     */
    public String getTime() {
        SimpleDateFormat simpleDateFormat = null;
        Date date = new Date(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            simpleDateFormat = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        }

        String time = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            time = simpleDateFormat.format(date);
        }
        return time;
    }
}
