/*
 * Shows the attendance report screen by inflating its layout; no data is loaded or bound here.
 */
package com.raltedex.attendenceapp.admin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;

public class AttendenceReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendence_report);
    }
}
