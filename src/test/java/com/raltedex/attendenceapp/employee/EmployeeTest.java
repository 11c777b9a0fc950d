/*
 * Robolectric tests of the employee screens. Each test seeds data with store, starts an activity
 * for the user "ali", and drives its views with click and type. It then checks the values written
 * under paths such as attendence/ali, checkout/ali, Clicks Report/ali and leave/ali, the toast
 * shown, or the activity started next. Both check-in tests share checkinAt, which fakes the
 * permissions, a GPS fix and a camera photo, so only the coordinates differ between them.
 */
package com.raltedex.attendenceapp.employee;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.raltedex.attendenceapp.AppTestBase;
import com.raltedex.attendenceapp.HelperClasses.LeaveHelperClass;
import com.raltedex.attendenceapp.HelperClasses.OfficalNoticeClass;
import com.raltedex.attendenceapp.HelperClasses.SetTiming;
import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.common.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.util.Map;

public class EmployeeTest extends AppTestBase {

    @Test
    public void employeeMainShowsTimingsOpensEachScreenAndSignsOut() {
        // The hours are shown as stored with AM or PM appended and no 12-hour conversion, so
        // "17:0" becomes "17:0PM" and the break start "1:0" becomes "1:0PM".
        store("timing", new SetTiming("9:0", "17:0", "1:0", "2:0"));
        EmployeeMain home = start(EmployeeMain.class, "ali");
        assertEquals("9:0AM to 17:0PM", text(home, R.id.oft));
        assertEquals("1:0PM to 2:0PM", text(home, R.id.bft));

        // Pairs of card button id and the activity that button must open; the loop clicks each one
        // on the same home screen, so adding a card means adding a pair here.
        Object[][] cards = {
                {R.id.checkinBtn, Checkin.class}, {R.id.checkoutBtn, Checkout.class}, {R.id.GigClicksBtn, GigClicks.class},
                {R.id.leaveBtn, LeaveEmployee.class}, {R.id.leave_report, LeaveStatus.class},
                {R.id.notificationBtn, EmployeeNotification.class}, {R.id.holidaysBtn, AllHolidays.class}};
        for (Object[] card : cards) {
            click(home, (Integer) card[0]);
            assertStarted(home, (Class<?>) card[1], "ali");
        }
        click(home, R.id.SignOutBtn);
        // Sign-out is expected to open Login with null in place of the user name and to finish the
        // home screen.
        assertStarted(home, Login.class, null);
        assertTrue(home.isFinishing());
    }

    /**
     * Starts Checkin for "ali" with a GPS fix at the given coordinates, answers the camera intent
     * with a 40x30 bitmap and presses check-in, leaving callers to inspect the outcome.
     */
    private static Checkin checkinAt(double latitude, double longitude) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        Checkin checkin = start(Checkin.class, "ali");
        click(checkin, R.id.capture);
        Intent camera = shadowOf(checkin).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // ACTION_IMAGE_CAPTURE without an output Uri returns its thumbnail as the "data" extra, so
        // this result mimics the camera app; it must arrive before the check-in click so there is
        // a photo to upload.
        shadowOf(checkin).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        click(checkin, R.id.checkin);
        return checkin;
    }

    @Test
    public void checkInInRangeUploadsThePhotoAndWritesTheAttendence() throws Exception {
        // (32.575, 74.3) is the in-range point; the out-of-range test moves it on one axis at a
        // time.
        Checkin checkin = checkinAt(32.575, 74.3);
        Map<String, Object> days = node("attendence/ali");
        assertEquals(1, days.size());
        Map<?, ?> day = (Map<?, ?>) days.values().iterator().next();
        assertEquals(days.keySet().iterator().next(), day.get("date"));
        // Latitude and longitude are joined with a comma in Java's default double text, so 32.575
        // and 74.3 give "32.575,74.3".
        assertEquals("32.575,74.3", day.get("latlng"));
        assertEquals(checkin.ImageUri, day.get("imageUri"));
        assertNotNull(day.get("time"));
        assertStarted(checkin, EmployeeMain.class, "ali");

        InputStream photo = checkin.getContentResolver().openInputStream(Uri.parse(checkin.ImageUri));
        byte[] png = new byte[4];
        photo.read(png);
        photo.close();
        // 0x89 followed by "PNG" opens every PNG file, so the photo reached storage PNG-encoded
        // and the stored imageUri can be read back through the content resolver.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, png);
    }

    @Test
    public void checkInOutOfRangeWritesNothing() {
        // The first point is 0.025 degrees off in latitude only and the second far off in
        // longitude only, so each coordinate's range check is exercised on its own.
        double[][] positions = {{32.6, 74.3}, {32.575, 10.0}};
        for (double[] position : positions) {
            Checkin checkin = checkinAt(position[0], position[1]);
            assertEquals("Sorry! you are out of range", toast());
            // Null for the whole attendence root means no record at all was written, not just none
            // for "ali".
            assertNull(node("attendence"));
            assertFalse(checkin.isFinishing());
        }
    }

    @Test
    public void checkOutIsWrittenThenBackHome() {
        Checkout checkout = start(Checkout.class, "ali");
        click(checkout, R.id.checkoutBtn);
        Map<String, Object> times = node("checkout/ali");
        assertEquals(1, times.size());
        Map<?, ?> stored = (Map<?, ?>) times.values().iterator().next();
        assertEquals("ali", stored.get("username"));
        assertEquals(times.keySet().iterator().next(), stored.get("dateTime"));
        assertStarted(checkout, EmployeeMain.class, "ali");
    }

    @Test
    public void gigClicksUpAndDownAreReported() {
        GigClicks clicks = start(GigClicks.class, "ali");
        type(clicks, R.id.edt_clicks, "12");
        click(clicks, R.id.ImgBtnClicksUp);
        Map<?, ?> report = (Map<?, ?>) node("Clicks Report/ali").values().iterator().next();
        assertEquals("12", report.get("clicks"));
        assertEquals("up", report.get("status"));
        assertEquals(clicks.getDateTime(), report.get("dateTime"));

        click(clicks, R.id.ImgBtnClicksDown);
        assertEquals("down", read("Clicks Report/ali/" + clicks.getDateTime() + "/status", String.class));
    }

    @Test
    public void leaveIsSentAsPendingOrRefusedWhenAFieldIsEmpty() {
        // Only the type is filled and the reason stays empty, which must be refused with a toast
        // and no leave node.
        LeaveEmployee empty = start(LeaveEmployee.class, "ali");
        type(empty, R.id.leave_type, "sick");
        click(empty, R.id.send);
        assertEquals("Fill the fields", toast());
        assertNull(node("leave"));

        LeaveEmployee leave = start(LeaveEmployee.class, "ali");
        type(leave, R.id.leave_type, "sick");
        type(leave, R.id.leave_reason, "fever");
        click(leave, R.id.send);
        // The leave sits directly at leave/ali, not under a per-record key as attendence and
        // checkout do, so its fields are read from this map itself.
        Map<String, Object> stored = node("leave/ali");
        assertEquals("ali", stored.get("username"));
        assertEquals("fever", stored.get("reason"));
        assertEquals("pending", stored.get("status"));
        // The date uses underscores, as in "01_01_2025", and the time a 12-hour clock with AM or
        // PM, as in "09:00 AM"; the leave seeded in the next test uses the same shapes.
        assertTrue(((String) stored.get("date")).matches("\\d\\d_\\d\\d_\\d{4}"));
        assertTrue(((String) stored.get("time")).matches("\\d\\d:\\d\\d [AP]M"));
        assertTrue(leave.isFinishing());
    }

    @Test
    public void leaveStatusShowsTheAnswerGreenOrRed() {
        // Colours are kept as strings to fit the String table and parsed back at the assertion;
        // each status must be drawn in its colour.
        String[][] cases = {{"approve", "" + Color.GREEN}, {"reject", "" + Color.RED}};
        for (String[] c : cases) {
            store("leave/ali", new LeaveHelperClass("ali", "sick", "fever", "01_01_2025", "09:00 AM", c[0]));
            LeaveStatus status = start(LeaveStatus.class, "ali");
            assertEquals("sick", text(status, R.id.leave_type));
            assertEquals("fever", text(status, R.id.leave_reason));
            assertEquals(c[0], text(status, R.id.leave_status));
            assertEquals(Integer.parseInt(c[1]), status.leave_status.getCurrentTextColor());
        }
    }

    @Test
    public void leaveStatusWithoutALeaveSaysRecordNotFound() {
        start(LeaveStatus.class, "ali");
        assertEquals("Record Not Found", toast());
    }

    @Test
    public void employeeNotificationShowsTheNoticeOrNoneYet() {
        EmployeeNotification none = start(EmployeeNotification.class, "ali");
        assertEquals("No Title yet from Admin", text(none, R.id.tvTitle));
        assertEquals("No Message yet from Admin", text(none, R.id.tvMessage));

        store("Offical Notification", new OfficalNoticeClass("Meeting", "At 3 PM", "true"));
        EmployeeNotification notice = start(EmployeeNotification.class, "ali");
        assertEquals("Meeting", text(notice, R.id.tvTitle));
        assertEquals("At 3 PM", text(notice, R.id.tvMessage));
    }

    @Test
    public void allHolidaysOpensItsLayout() {
        assertShows(start(AllHolidays.class, "ali"), "Holidays");
    }
}
