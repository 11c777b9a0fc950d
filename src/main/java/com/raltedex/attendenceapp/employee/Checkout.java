/*
 * Records a check-out: one tap builds a CheckOutHelperClass from the username and a
 * day_month_year_time stamp, writes it under "checkout/<username>/<stamp>" in the Realtime
 * Database, then opens EmployeeMain with the username and closes this screen.
 */
package com.raltedex.attendenceapp.employee;

import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.CheckOutHelperClass;
import com.raltedex.attendenceapp.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sdsmdg.tastytoast.TastyToast;

import java.sql.Date;
import java.util.Locale;

public class Checkout extends AppCompatActivity {

    DatabaseReference reference;
    ImageButton checkoutBtn;
    String userEnteredUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkout);

        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");

        checkoutBtn=findViewById(R.id.checkoutBtn);
        checkoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stamp is to the minute, so taps within one minute overwrite a single record
                // while later taps add new ones.
                String dateTime = getDateTime();
                CheckOutHelperClass obj = new CheckOutHelperClass(userEnteredUsername,dateTime);
                reference = FirebaseDatabase.getInstance().getReference("checkout");
                // The write is not awaited; the toast and navigation follow at once whether or not
                // it succeeds.
                reference.child(userEnteredUsername).child(dateTime).setValue(obj);
                TastyToast.makeText(getApplicationContext(),"Come Again Dear " + userEnteredUsername,TastyToast.LENGTH_LONG,TastyToast.SUCCESS);
                Intent intent = new Intent(getApplicationContext(),EmployeeMain.class);
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Day, month and year from "%d_%m_%Y", then "_" and a "hh:mm aa" time such as "09:05 PM";
     * below API 24 the time part becomes the text "null".
     */
    public String getDateTime() {

        // below statement will give year and current date

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        String yeardate_stamp = today.format("%d_%m_%Y");


        SimpleDateFormat sdf;
        Date date1 = new Date(System.currentTimeMillis());

        String time_stamp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            time_stamp = sdf.format(date1);

        }

        return yeardate_stamp + "_" + time_stamp;
    }
}
