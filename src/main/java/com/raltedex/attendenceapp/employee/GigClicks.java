/*
 * Lets an employee send a gig click count to the Firebase Realtime Database under "Clicks Report",
 * then the username, then a timestamp. onCreate reads the username from the launching intent and
 * wires two buttons. Each button reads the EditText, sets the shared status field to "up" or
 * "down", and builds a ClicksReportHelperClass. The value from getDateTime serves as both the node
 * key and the stored date, and the report is written with setValue.
 */
package com.raltedex.attendenceapp.employee;

import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Time;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.ClicksReportHelperClass;
import com.raltedex.attendenceapp.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sdsmdg.tastytoast.TastyToast;

import java.sql.Date;
import java.util.Locale;

public class GigClicks extends AppCompatActivity {

    EditText edt_clicks;
    ImageButton ImgBtnClicksUp;
    String userEnteredUsername;
    ImageButton ImgBtnClicksDown;


    String status;

    /**
     * Resolved when the activity instance is constructed, before onCreate runs; both click
     * handlers write beneath this node.
     */
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Clicks Report");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gig_clicks);


        // Every report is written under this value as a child key of the report node.
        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");

        edt_clicks = findViewById(R.id.edt_clicks);
        ImgBtnClicksUp = findViewById(R.id.ImgBtnClicksUp);
        ImgBtnClicksDown = findViewById(R.id.ImgBtnClicksDown);


        ImgBtnClicksUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, with no numeric parsing, so an empty field is
                // stored as an empty string.
                String gigClicks = String.valueOf(edt_clicks.getText());
                status = "up";

                String date = getDateTime();


                ClicksReportHelperClass reportHelper = new ClicksReportHelperClass(date, gigClicks, status);
                // setValue replaces whatever is at this path, so two clicks in the same minute,
                // which produce the same key, leave only the later report.
                reference.child(userEnteredUsername).child(date).setValue(reportHelper);
                // The toast is shown right after setValue is queued, before the write completes.
                TastyToast.makeText(getApplicationContext(), "Gig Report Sended to admin", TastyToast.LENGTH_LONG, TastyToast.SUCCESS);

            }
        });

        ImgBtnClicksDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String gigClicks = String.valueOf(edt_clicks.getText());
                // Same flow as the up button; only the status value and the toast duration differ.
                status = "down";

                String date = getDateTime();


                ClicksReportHelperClass reportHelper = new ClicksReportHelperClass(date, gigClicks, status);
                reference.child(userEnteredUsername).child(date).setValue(reportHelper);
                TastyToast.makeText(getApplicationContext(), "Gig Report Sended to admin", TastyToast.LENGTH_SHORT, TastyToast.SUCCESS);

            }
        });

    }

    /**
     * Joins a day-month-year date from Time with a 12-hour hh:mm time plus an English AM/PM
     * marker, separated by an underscore, so the result has minute precision and no seconds.
     */
    public String getDateTime() {

        //date
        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        String date = today.format("%d-%m-%Y");

        //time
        String time = null;
        Date currentTime = new Date(System.currentTimeMillis());

        SimpleDateFormat format = null;

        // The android.icu SimpleDateFormat is only available from API 24, hence the version
        // checks; below that the time stays null and is appended as the text "null".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            format = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            time = format.format(currentTime);
        }

        return  date+ "_" + time;
    }
}
