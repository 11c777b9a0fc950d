/*
 * Shows the single admin notice stored under the database node "Offical Notification": a one-time
 * read fetches its title, message and check_noti children, and title and message appear only when
 * check_noti is the string "true", otherwise placeholder text does.
 */
package com.raltedex.attendenceapp.employee;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sdsmdg.tastytoast.TastyToast;

public class EmployeeNotification extends AppCompatActivity {

    /**
     * Last check_noti value read; the initial "false" is replaced on the first read.
     */
    String checkNoti = "false";
    TextView tvTitle;
    TextView tvMessage;
    String str_title;
    String str_message;
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Offical Notification");
    ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            str_title = dataSnapshot.child("title").getValue(String.class);
            str_message = dataSnapshot.child("message").getValue(String.class);
            checkNoti = dataSnapshot.child("check_noti").getValue(String.class);
            // Calling equals on the literal handles a missing check_noti, which reads as null and
            // selects the placeholders, as does any other value such as "True".
            if("true".equals(checkNoti)) {
                tvTitle.setText(str_title);
                tvMessage.setText(str_message);
            }
            else {
                tvMessage.setText("No Message yet from Admin");
                tvTitle.setText("No Title yet from Admin");
            }

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            TastyToast.makeText(getApplicationContext(),databaseError.toString(),TastyToast.LENGTH_SHORT,TastyToast.ERROR);
        }
    };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_notification);
        tvTitle = findViewById(R.id.tvTitle);
        tvMessage = findViewById(R.id.tvMessage);
        // Read once at creation, so a notice changed while the screen is open appears only after
        // reopening it.
        reference.addListenerForSingleValueEvent(listener);
    }


}
