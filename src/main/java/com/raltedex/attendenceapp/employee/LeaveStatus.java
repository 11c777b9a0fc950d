/*
 * Shows the employee's leave request by reading the node under "leave" and the username once from
 * the Firebase Realtime Database. onCreate binds three TextViews and then attaches the listener
 * field. The listener fills the views with the status, type and reason children, colouring the
 * status red for "reject" and green otherwise. A missing record or a cancelled read is reported
 * with a toast instead.
 */
package com.raltedex.attendenceapp.employee;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sdsmdg.tastytoast.TastyToast;

public class LeaveStatus extends AppCompatActivity {


    DatabaseReference reference ;
    String userEnteredUsername , str_leave_status , str_leave_reason, str_leave_type ;
    TextView leave_reason, leave_status, leave_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_status);


        reference = FirebaseDatabase.getInstance().getReference("leave");
        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");
        leave_reason = findViewById(R.id.leave_reason);
        leave_status = findViewById(R.id.leave_status);
        leave_type = findViewById(R.id.leave_type);


        // A single-value read fires the listener once and then detaches, so later changes to the
        // record are not shown unless the activity is created again.
        reference.child(userEnteredUsername).addListenerForSingleValueEvent(listener);
    }

    /**
     * Built as a field initializer, so it already exists when onCreate registers it; Firebase
     * delivers its callbacks on the main thread, where it updates the views bound in onCreate.
     */
    ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if(dataSnapshot.exists()){
                    str_leave_status = dataSnapshot.child("status").getValue(String.class);
                    str_leave_type = dataSnapshot.child("type").getValue(String.class);
                    str_leave_reason = dataSnapshot.child("reason").getValue(String.class);


                    leave_reason.setText(str_leave_reason);
                    leave_status.setText(str_leave_status);
                    leave_type.setText(str_leave_type);

                    // Only the exact lowercase string "reject" turns the status red; every other
                    // value is shown in green.
                    if(str_leave_status.equals("reject")){
                        leave_status.setTextColor(Color.RED);
                    }else {
                        leave_status.setTextColor(Color.GREEN);
                    }
            }else{
                TastyToast.makeText(getApplicationContext(), "Record Not Found", TastyToast.LENGTH_SHORT, TastyToast.INFO).show();
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
            // The error's string form is shown directly in the toast.
            TastyToast.makeText(getApplicationContext(), databaseError.toString(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }
    };

}
