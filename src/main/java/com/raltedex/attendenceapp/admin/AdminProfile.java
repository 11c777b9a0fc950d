/*
 * Lets an admin view and change their password. The value saved on the device is shown in an
 * editable field, and pressing update stores the new text both in local preferences and in the
 * Firebase "users" node, under the username passed in the launching intent. onCreate must set the
 * username and bind the field before getpass runs, because getpass fills that field at once and
 * wires the button whose handler reads the username. getPreference reads the same saved password
 * through whatever context it is given.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.UserHelperClass;
import com.raltedex.attendenceapp.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sdsmdg.tastytoast.TastyToast;

public class AdminProfile extends AppCompatActivity {
    TextInputEditText new_password;
    Button update;
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    public  String password;
    String userEnteredUsername;
    /**
     * Root of the user records; each admin is stored as a child keyed by username.
     */
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("users");
    String passwords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_profile);

        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");
        new_password = findViewById(R.id.newpassword);
        // Runs only after new_password is bound, since getpass writes the saved password into it
        // straight away.
        getpass();
        }
    
    public String getpass(){

        editor = getSharedPreferences("MY_PREFS_NAME",MODE_PRIVATE).edit();
        prefs = getSharedPreferences("MY_PREFS_NAME",MODE_PRIVATE);
        // Returns an empty string when no password has been saved yet, so the field starts blank.
        password = prefs.getString("password", "");
        new_password.setText(password);
        update = findViewById(R.id.update);
        update.setOnClickListener(new View.OnClickListener(){

            public void onClick(View v) {
                passwords = new_password.getText().toString();
                editor.putString("password", passwords);
                editor.apply();

                UserHelperClass admin_user = new UserHelperClass(userEnteredUsername,passwords);
                // setValue replaces everything under this username with the two values held by
                // UserHelperClass. The local preference was already updated above, so it keeps the
                // new text even if this write fails.
                reference.child(userEnteredUsername).setValue(admin_user)
                        .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        TastyToast.makeText(getApplicationContext(),e.toString(),TastyToast.LENGTH_SHORT,TastyToast.ERROR).show();
                    }
                })
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                TastyToast.makeText(getApplicationContext(),"Password Updated Successfully",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
                            }
                        });
            }});

        return password;
    }
    
    /**
     * Reads the same file and key as getpass, but through the supplied context, and also reassigns
     * the shared prefs field.
     */
    public String getPreference(Context context) {
        prefs = context.getSharedPreferences("MY_PREFS_NAME",MODE_PRIVATE);
        String pass = prefs.getString("password", "");
        return pass;
    }

    }
