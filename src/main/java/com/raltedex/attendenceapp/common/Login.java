/*
 * Signs a user in by reading the record stored under their username in the "users" node of the
 * Firebase Realtime Database and comparing its password child with the typed text. A click runs
 * loginUser, which copies both fields into members and starts a one-shot read; the shared listener
 * reads those members when the snapshot arrives. On a match it opens WelcomeScreen with the
 * username as an extra and closes itself, otherwise it shows a toast.
 */
package com.raltedex.attendenceapp.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.admin.AdminProfile;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sdsmdg.tastytoast.TastyToast;

public class Login extends AppCompatActivity {
    private Button login;
    public EditText username;
    public EditText password;
    DatabaseReference reference;
    String pswrd;
    String userEnteredUsername;
    String userEnteredPassword;

    /**
     * One listener instance serves every attempt; it compares against userEnteredPassword as set
     * by the loginUser call that started the read.
     */
    ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            String passwordkey = dataSnapshot.child("password").getValue(String.class);
            if(dataSnapshot.exists()) {
                // Exact, case-sensitive comparison: a stored "abc" rejects a typed "ABC".
                if (passwordkey.equals(userEnteredPassword)) {
                    Intent intent = new Intent(getApplicationContext(), WelcomeScreen.class);
                    intent.putExtra("userEnteredUsername", userEnteredUsername);
                    startActivity(intent);
                    // Finishing removes the login screen from the back stack, so Back from the
                    // next screens does not return here.
                    finish();

                } else {
                    TastyToast.makeText(Login.this, "Wrong Password", TastyToast.LENGTH_SHORT, TastyToast.CONFUSING);
                }
            }
            else {
                TastyToast.makeText(Login.this,"Record Not Found",TastyToast.LENGTH_SHORT,TastyToast.INFO);
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            TastyToast.makeText(Login.this,databaseError.toString(), TastyToast.LENGTH_LONG, TastyToast.ERROR
            );

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login);
        login = findViewById(R.id.login);
        AdminProfile obj = new AdminProfile();
        // The value read from AdminProfile is kept in pswrd; the check above compares only against
        // the database record.
        pswrd = obj.getPreference(getApplicationContext());
        username = findViewById(R.id.etUsername);
        password = findViewById(R.id.etPassword);

        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginUser();
            }
        });
    }


    public void loginUser(){

        userEnteredUsername= username.getText().toString();
        userEnteredPassword=password.getText().toString();

        // The database is queried only when both fields are non-empty; the branches below report
        // the first empty field, username before password.
        if (!userEnteredUsername.isEmpty() && !userEnteredPassword.isEmpty()) {
            reference = FirebaseDatabase.getInstance().getReference("users");
            // A single-value listener fires once and detaches, so each click starts its own read.
            reference.child(userEnteredUsername).addListenerForSingleValueEvent(listener);
        }
        else if(userEnteredUsername.isEmpty()) {
            TastyToast.makeText(this, "Fill the username field", TastyToast.LENGTH_SHORT, TastyToast.WARNING);
        }
        else if (userEnteredPassword.isEmpty()){
            TastyToast.makeText(this,"Fill the password fields", TastyToast.LENGTH_SHORT, TastyToast.WARNING);
        }
        else{
            TastyToast.makeText(this,"Fill the fields", TastyToast.LENGTH_SHORT, TastyToast.WARNING);

        }

    }
}
