/*
 * Shows the admin home: a live list of every record under the database's users node, plus eight
 * cards that each open another admin screen. The username arrives in the userEnteredUsername extra
 * and is forwarded only to AddEmployee, AdminProfile and OfficalNotice. The other five cards start
 * their screens with no extras. The list adapter is built in onCreate and listens to the database
 * only between onStart and onStop.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.attendenceapp.HelperClasses.UserHelperClass;
import com.raltedex.attendenceapp.HelperClasses.myAdapter;
import com.raltedex.attendenceapp.R;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

public class AdminMain extends AppCompatActivity {

    CardView addEmployeeBtn;
    CardView adminProfileBtn;
    CardView adminSettingBtn;
    CardView leaveRequestBtn;
    CardView officalNoticeBtn;
    CardView adminAttendenceBtn;
    CardView attendenceReportBtn;
    CardView holidayNoticeBtn;
    RecyclerView recview;
    /**
     * Created in onCreate and then used by onStart and onStop, which the activity lifecycle always
     * calls after onCreate.
     */
    myAdapter adapter;
    /**
     * getStringExtra returns null when the launching intent has no such extra. A null is then
     * forwarded as is to the three screens that receive it.
     */
    String userEnteredUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_main);
        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");

        addEmployeeBtn = findViewById(R.id.addEmployeeBtn);
        adminProfileBtn = findViewById(R.id.adminProfileBtn);
        adminSettingBtn = findViewById(R.id.adminSettingBtn);
        leaveRequestBtn = findViewById(R.id.leaveRequestBtn);
        officalNoticeBtn = findViewById(R.id.officalNoticeBtn);
        adminAttendenceBtn = findViewById(R.id.adminAttendenceBtn);
        attendenceReportBtn = findViewById(R.id.attendenceReportBtn);
        holidayNoticeBtn = findViewById(R.id.holidayNoticeBtn);

        recview = findViewById(R.id.recview);
        // A RecyclerView lays out no rows without a layout manager. This one stacks them
        // vertically.
        recview.setLayoutManager(new LinearLayoutManager(this));
        // FirebaseUI binds the users query to UserHelperClass, so each child node becomes one row
        // built through that class's no-argument constructor and setters. Rows follow database
        // changes while the adapter listens.
        FirebaseRecyclerOptions<UserHelperClass> options =
                new FirebaseRecyclerOptions.Builder<UserHelperClass>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("users"), UserHelperClass.class)
                        .build();
        adapter = new myAdapter(options);
        recview.setAdapter(adapter);

        addEmployeeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminMain.this, AddEmployee.class);
                // Forwards the admin's username under the same key this screen read it from. The
                // admin test checks this extra on the started intent.
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        adminProfileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminMain.this, AdminProfile.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        adminSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No username is passed here, so the setting screen receives no extras.
                startActivity(new Intent(AdminMain.this, AdminSetting.class));
            }
        });

        leaveRequestBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdminMain.this, LeaveRequest.class));
            }
        });

        officalNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminMain.this, OfficalNotice.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
            }
        });

        adminAttendenceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdminMain.this, AdminAttendence.class));
            }
        });

        attendenceReportBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdminMain.this, AttendenceReport.class));
            }
        });

        holidayNoticeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AdminMain.this, HolidayNotice.class));
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the database listener that fills the list. Until this runs the adapter holds no
        // rows.
        adapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Paired with onStart so the listener stops updating the list while the screen is not
        // visible.
        adapter.stopListening();
    }
}
