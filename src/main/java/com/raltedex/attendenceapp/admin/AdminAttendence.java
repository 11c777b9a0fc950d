/*
 * Screen that only inflates the admin_attendence layout, with no listeners or data loading of its
 * own.
 */
package com.raltedex.attendenceapp.admin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;

public class AdminAttendence extends AppCompatActivity {
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    setContentView(R.layout.admin_attendence);
  }
}
