/*
 * Lets an admin post an official notice. The typed title and message, together with a notification
 * flag, are written as one OfficalNoticeClass to the Firebase "Offical Notification" node, and the
 * screen then returns to AdminMain. Because setValue targets that single node, each new notice
 * replaces the previous one rather than adding to a list.
 */
package com.raltedex.attendenceapp.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.attendenceapp.HelperClasses.OfficalNoticeClass;
import com.raltedex.attendenceapp.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.sdsmdg.tastytoast.TastyToast;

public class OfficalNotice extends AppCompatActivity {
    ImageButton btnOfficalNotice;
    EditText ntitle, nmessage;
    DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Offical Notification");
    /**
     * Starts false but is set to true before every write, so the stored flag is always the string
     * "true".
     */
    Boolean check_notification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.office_notice);
        btnOfficalNotice = findViewById(R.id.btnOfficalNotice);

        ntitle = findViewById(R.id.ntitle);
        nmessage = findViewById(R.id.nmessage);

        btnOfficalNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = String.valueOf(ntitle.getText());
                String message = String.valueOf(nmessage.getText());

                // a sent notice is stored with its flag set to true
                check_notification = true;
                String notification_data = String.valueOf(check_notification);

                Intent intent =  new Intent(getApplicationContext(),AdminMain.class);
                // Forwards the username extra this screen received, unchanged, to AdminMain.
                intent.putExtra("userEnteredUsername", getIntent().getStringExtra("userEnteredUsername"));
                OfficalNoticeClass officalNoticeClass = new OfficalNoticeClass(title,message,notification_data);
                reference.setValue(officalNoticeClass);
                TastyToast.makeText(getApplicationContext(),"Notification Sended",TastyToast.LENGTH_SHORT,TastyToast.SUCCESS);
                
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back from AdminMain
                // does not return to the notice form.
                finish();



            }
        });
    }

}
