/*
 * Shows a splash with the signed-in username, then routes the user: after 4500 ms it opens
 * AdminMain when the username is exactly "admin" and EmployeeMain otherwise, forwarding the
 * username extra from Login and finishing itself.
 */
package com.raltedex.attendenceapp.common;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.admin.AdminMain;
import com.raltedex.attendenceapp.employee.EmployeeMain;
import com.sdsmdg.tastytoast.TastyToast;

public class WelcomeScreen extends AppCompatActivity {

    ImageView imageView;
    TextView tvWelcome;
    TextView tvWelcomeDear;
    /**
     * Delay before navigation in milliseconds; the animations below start at 3000 ms and run 1000
     * ms, so they end at 4000 ms, 500 ms before the next screen opens.
     */
    private static int SPLASH_SCREEN = 4500;
    String userEnteredUsername;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome_screen);

        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");

        imageView = findViewById(R.id.imageView);
        tvWelcome = findViewById(R.id.tvWelcome);
        tvWelcomeDear = findViewById(R.id.tvWelcomeDear);
        TastyToast.makeText(getApplicationContext(),"Logged  In Successfully",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
        tvWelcome.setText(userEnteredUsername);

        // Negative translationY slides the views upward; the name text travels 200 pixels further
        // than the image and greeting.
        imageView.animate().translationY(-2100).setDuration(1000).setStartDelay(3000);
        tvWelcomeDear.animate().translationY(-2100).setDuration(1000).setStartDelay(3000);
        tvWelcome.animate().translationY(-2300).setDuration(1000).setStartDelay(3000);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                // Case-sensitive match: "Admin" goes to the employee screen.
                if(userEnteredUsername.equals("admin")) {
                    intent = new Intent(getApplicationContext(), AdminMain.class);
                }
                else {
                    intent = new Intent(getApplicationContext(), EmployeeMain.class);
                }
                intent.putExtra("userEnteredUsername", userEnteredUsername);
                startActivity(intent);
                finish();
            }
        },SPLASH_SCREEN);

    }
}
