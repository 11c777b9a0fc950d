/*
 * Employee home screen. It keeps a live listener on the database's "timing" node, formatting its
 * four time children into the break and office hours labels whenever they change, and removes it
 * in onDestroy. Each card opens another screen and forwards the username extra this screen
 * received, except sign-out, which returns to Login without it and finishes this screen.
 */
package com.raltedex.attendenceapp.employee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.common.Login;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sdsmdg.tastytoast.TastyToast;

public class EmployeeMain extends AppCompatActivity {

    CardView GigClicksBtn;
    TextView bft;
    TextView oft;
    CardView leaveBtn;
    CardView leave_report;
    CardView checkinBtn;
    CardView checkoutBtn;
    CardView SignOutBtn;
    CardView notificationBtn;
    CardView holidaysBtn;
    String str_break_Start_time;
    String str_break_End_time;
    String str_office_Start_time;
    String str_office_End_time;
    String str_bft;
    String str_oft;
    String userEnteredUsername;
    /**
     * Node holding break_Start_time, break_End_time, office_Start_time and office_End_time as
     * strings.
     */
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("timing");
    /**
     * Kept so onDestroy can detach the same instance that onCreate registered.
     */
    ValueEventListener timingListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.employee_main);
        // Passed on unchanged to every screen opened from here except Login.
        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");

        SignOutBtn=findViewById(R.id.SignOutBtn);
        checkinBtn=findViewById(R.id.checkinBtn);
        checkoutBtn=findViewById(R.id.checkoutBtn);
        leave_report=findViewById(R.id.leave_report);
        leaveBtn=findViewById(R.id.leaveBtn);
        GigClicksBtn=findViewById(R.id.GigClicksBtn);
        notificationBtn=findViewById(R.id.notificationBtn);
        holidaysBtn=findViewById(R.id.holidaysBtn);
        bft = findViewById(R.id.bft);
        oft = findViewById(R.id.oft);


                // addValueEventListener fires with the current data and again after each change,
                // so edits to "timing" appear while this screen is open.
                reference.addValueEventListener(timingListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        str_break_End_time = snapshot.child("break_End_time").getValue(String.class);
                        str_break_Start_time = snapshot.child("break_Start_time").getValue(String.class);
                        str_office_End_time = snapshot.child("office_End_time").getValue(String.class);
                        str_office_Start_time = snapshot.child("office_Start_time").getValue(String.class);
                        // Suffixes are fixed: break times always get "PM", office start "AM" and
                        // office end "PM". Example: break "1:00" and "2:00" show "1:00PM to
                        // 2:00PM"; a missing child reads as null and appears as "null".
                        str_bft = str_break_Start_time+ "PM" + " to "+str_break_End_time+ "PM";
                        str_oft = str_office_Start_time + "AM" +" to "+str_office_End_time+ "PM";
                        bft.setText(str_bft);
                        oft.setText(str_oft);

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // On a cancelled listener, such as a denied read, the error text is shown
                        // and the labels keep their layout text.
                        TastyToast.makeText(getApplicationContext(),databaseError.toString(),TastyToast.LENGTH_LONG,TastyToast.ERROR);
                    }
                });


        GigClicksBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The navigation cards start their screen on top of this one without finishing it,
                // so Back returns here.
                Intent intent = new Intent(getApplicationContext(), GigClicks.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        checkinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(EmployeeMain.this,Checkin.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        checkoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(EmployeeMain.this,Checkout.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        leave_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(EmployeeMain.this,LeaveStatus.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        leaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(EmployeeMain.this,LeaveEmployee.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        notificationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(EmployeeMain.this,EmployeeNotification.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        holidaysBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(EmployeeMain.this,AllHolidays.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        SignOutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No username extra is passed, and finish removes this screen from the back stack.
                Intent intent = new Intent(EmployeeMain.this,Login.class);
                TastyToast.makeText(getApplicationContext(),"Sign Out Successfully",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
                startActivity(intent);
                finish();

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without removal the listener would keep calling back and updating views of the destroyed
        // activity.
        reference.removeEventListener(timingListener);
    }
}
