/*
 * Displays the all_holidays layout only; the screen loads no data and handles no clicks.
 */
package com.raltedex.attendenceapp.employee;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;

public class AllHolidays extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_holidays);
    }
}
