/*
 * Lists every record under the Firebase "leave" node in a vertical list, using a FirebaseUI-backed
 * RequestAdapter that maps each child to a LeaveHelperClass. The adapter follows the database only
 * between onStart and onStop, so the list updates live while the screen is visible and stops
 * receiving changes once it is hidden.
 */
package com.raltedex.attendenceapp.admin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.attendenceapp.HelperClasses.LeaveHelperClass;
import com.raltedex.attendenceapp.HelperClasses.RequestAdapter;
import com.raltedex.attendenceapp.R;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

public class LeaveRequest extends AppCompatActivity {
    RecyclerView leave_recview;
    RequestAdapter requestAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_request);
        leave_recview = findViewById(R.id.leave_recview);
        leave_recview.setLayoutManager(new LinearLayoutManager(this));

        FirebaseRecyclerOptions<LeaveHelperClass> options =
                new FirebaseRecyclerOptions.Builder<LeaveHelperClass>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("leave"), LeaveHelperClass.class)
                        .build();
        requestAdapter = new RequestAdapter(options);
        leave_recview.setAdapter(requestAdapter);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Without this call the adapter receives no data and the list stays empty.
        requestAdapter.startListening();
    }
    @Override
    protected void onStop() {
        super.onStop();
        requestAdapter.stopListening();
    }
}
