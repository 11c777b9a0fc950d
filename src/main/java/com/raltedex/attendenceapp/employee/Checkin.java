/*
 * Records an employee's check-in for the current day. The user takes a photo with the camera app,
 * which appears in the image view; pressing check-in reads the GPS position, uploads the image
 * view's contents to Firebase Storage under "photos", and, if the position lies inside a fixed
 * latitude/longitude box, writes a record under "attendence/<username>/<day_month_year>". When the
 * upload succeeds, its callback writes the download URL into that record's imageUri child,
 * provided an in-range check-in has set attendenceDate. The username arrives as an intent extra
 * and keys both the stored photo and the record.
 */
package com.raltedex.attendenceapp.employee;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.Time;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raltedex.attendenceapp.HelperClasses.AttendenceHelperClass;
import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.util.Helper;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.util.Locale;

public class Checkin extends AppCompatActivity {

    ImageView imageView;
    Button capture;
    Button checkin;
    View views;


    private int rc;
    private String[] per;
    private int[] pResult;
    String userEnteredUsername;

    GpsTracker gpsTracker;

    private StorageReference imageRef;
    private StorageReference folderRef;
    private UploadTask mUploadTask;
    /**
     * Each check-in writes to child username, then child date.
     */
    private DatabaseReference reference = FirebaseDatabase.getInstance().getReference("attendence");
    /**
     * Download URL of the last successful upload; null until one completes.
     */
    String ImageUri;
    /**
     * Set only on an in-range check-in; the upload callback uses it to decide whether there is a
     * record to attach the URL to.
     */
    String attendenceDate;




    /**
     * Last position read by getLocation; both start at 0.0 and keep their old values when no fix
     * is available.
     */
    double latitude,longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin);

        userEnteredUsername = getIntent().getStringExtra("userEnteredUsername");

        try
        {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            {
                // Request code 101; onRequestPermissionsResult acts only on code 1, so the
                // location answer is not handled there.
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
            }


        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        //fire storage
        String datepic = getDateTime();
        // Username plus the date and time from getDateTime, fixed at creation, so every upload
        // from this screen instance targets the same storage object and later ones replace earlier
        // ones.
        String storageImageName = userEnteredUsername + "_" + datepic;
        folderRef = FirebaseStorage.getInstance().getReference().child("photos");
        imageRef = folderRef.child(storageImageName);


        capture =  findViewById(R.id.capture);
        imageView =  findViewById(R.id.imageView);
        EnableRuntimePermission();

        capture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent cInt = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Request code 7 ties the camera result to onActivityResult.
                startActivityForResult(cInt,7);
            }
        });

        checkin=findViewById(R.id.checkin);
        checkin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                 // Updates the latitude and longitude fields that the range test below reads.
                 getLocation(views);
                // The upload starts before and regardless of the range check, so an out-of-range
                // attempt still stores the photo.
                uploadFromDataInMemory();
                String lat=String.valueOf(latitude);
                String longi=String.valueOf(longitude);
                String date=getDate();
                String timee = getTime();
                String latlng=lat+","+longi;

                // Inside means 32.571740 ≤ latitude ≤ 32.579216 and 74.067280 ≤ longitude ≤
                // 74.532700. Example: (32.575, 74.3) passes; with no fix ever obtained both values
                // are 0.0 and the check fails.
                if ((latitude < 32.571740 || latitude > 32.579216) || (longitude < 74.067280 || longitude > 74.532700) ) {
                    TastyToast.makeText(getApplicationContext(), "Sorry! you are out of range", TastyToast.LENGTH_SHORT, TastyToast.ERROR);
                }
                else  {
                    TastyToast.makeText(getApplicationContext(), "You're In the Range", TastyToast.LENGTH_SHORT, TastyToast.DEFAULT);
                    // ImageUri here comes from an earlier upload or is null, because the upload
                    // started above cannot call back before this handler returns; its callback
                    // fills imageUri in later.
                    AttendenceHelperClass obj = new AttendenceHelperClass(date, timee, ImageUri, latlng);
                    attendenceDate = date;
                    // Keying by date alone means a second in-range check-in on the same day
                    // replaces the first record.
                    reference.child(userEnteredUsername).child(date).setValue(obj).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            TastyToast.makeText(Checkin.this,e.toString(), TastyToast.LENGTH_SHORT, TastyToast.ERROR).show();
                        }
                    }).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            TastyToast.makeText(Checkin.this,"Your attendence is done", TastyToast.LENGTH_LONG, TastyToast.SUCCESS).show();
                        }
                    });
                    // Navigation does not wait for the write; the success or failure toast appears
                    // afterward.
                    Intent i = new Intent(getApplicationContext(), EmployeeMain.class);
                    i.putExtra("userEnteredUsername", userEnteredUsername);
                    startActivity(i);
                    finish();
                }

            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 7 && resultCode == RESULT_OK ){
            // The camera's "data" extra is a small thumbnail bitmap, not a full-size file.
            Bitmap captureImage =(Bitmap) data.getExtras().get("data");
            imageView.setImageBitmap(captureImage);

        }

    }

    public void EnableRuntimePermission(){
        // Requests the camera permission unless the system says a rationale should be shown, as it
        // does after an earlier denial; runs on each creation.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(Checkin.this,
                Manifest.permission.CAMERA))
        {
            ActivityCompat.requestPermissions(Checkin.this,new String[]{
                    Manifest.permission.CAMERA}, 1);

        }
    }

    @Override
    public void onRequestPermissionsResult(int RC, String per[], int[] PResult) {

        rc = RC;
        this.per = per;
        pResult = PResult;
        if (RC == 1) {

            // An empty result array, as when the request is interrupted, counts as a denial.
            if (!(PResult.length > 0 && PResult[0] == PackageManager.PERMISSION_GRANTED)) {
                Toast.makeText(Checkin.this,"Permission Canceled, Now your application cannot access CAMERA.", Toast.LENGTH_LONG).show();

            }
        }
    }

    public void getLocation(View view){
        gpsTracker =new GpsTracker(Checkin.this);

        if (gpsTracker.canGetLocation())
        {
             latitude = gpsTracker.getLatitude();
             longitude = gpsTracker.getLongitude();
        }
        else
        {
            gpsTracker.showSettingsAlert();
        }
    }

    private void uploadFromDataInMemory() {
        Helper.showDialog(this);
        // The bitmap comes from the view's drawing cache, so whatever the view shows is uploaded,
        // captured photo or not.
        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();
        Bitmap bitmap = imageView.getDrawingCache();

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect on it.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] data = baos.toByteArray();

        // Upload data to fire
        mUploadTask = imageRef.putBytes(data);

        mUploadTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                // The progress dialog is dismissed on both outcomes.
                Helper.dismissDialog();
                TastyToast.makeText(Checkin.this, "Failure: " + exception.getMessage(), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                Helper.dismissDialog();
                // A second request fetches the download URL once the bytes are stored.
                imageRef.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri1) {
                        ImageUri = uri1.toString();
                        if (attendenceDate != null) reference.child(userEnteredUsername).child(attendenceDate).child("imageUri").setValue(ImageUri);
                    }
                });


            }
        });

    }

    public String getDateTime() {

        // below statement will give year and  current date

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        // Two-digit day and month and four-digit year, joined by underscores.
        String yeardate_stamp = today.format("%d_%m_%Y");

        SimpleDateFormat sdf;
        Date date1 = new Date(System.currentTimeMillis());

        String time_stamp = null;
        // Below API 24 the android.icu formatter is unavailable, time_stamp stays null, and the
        // concatenation yields the date followed by "_null".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Twelve-hour clock with an English AM/PM marker, such as "09:05 PM".
            sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            time_stamp = sdf.format(date1);

        }

        return yeardate_stamp + "_" + time_stamp;
    }

    public String getDate() {

        // below statement will give year and current date

        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        String yeardate_stamp = today.format("%d_%m_%Y");

        // Same day_month_year text as getDateTime; used as the record key.
        return yeardate_stamp;
    }

    public String getTime() {

        SimpleDateFormat sdf;
        Date date1 = new Date(System.currentTimeMillis());

        String time_stamp = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            time_stamp = sdf.format(date1);

        }

        // Null below API 24.
        return time_stamp;
    }
}
