/*
 * Drives each admin screen under Robolectric and checks both what it shows and what it writes to
 * the database. Tests seed nodes with store and start screens with start. Multi-step flows are
 * chained by passing the intent one screen started into the next start. Results are read back
 * through node and read. Two local helpers build a bound list row straight from the adapter and
 * set a time in the latest TimePickerDialog.
 */
package com.raltedex.attendenceapp.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.attendenceapp.AppTestBase;
import com.raltedex.attendenceapp.HelperClasses.LeaveHelperClass;
import com.raltedex.attendenceapp.HelperClasses.UserHelperClass;
import com.raltedex.attendenceapp.R;
import com.raltedex.attendenceapp.common.Login;
import com.raltedex.attendenceapp.common.WelcomeScreen;
import com.raltedex.attendenceapp.employee.EmployeeMain;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

public class AdminTest extends AppTestBase {

    /** The list's row at the position, made and bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void adminMainOpensEachScreenAndListsTheEmployees() {
        store("users/ali", new UserHelperClass("Ali Khan", "ali", "pw", "Male", "30", "Street 1", "0300", "0311", "123", "BSc", "Sales", "01-01-2024"));
        AdminMain main = start(AdminMain.class, "admin");
        RecyclerView list = main.findViewById(R.id.recview);
        // One stored user must give exactly one row, since the base class emptied the database
        // first.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(main, R.id.recview, 0);
        // The username is expected in the row view with id leavestatus.
        assertEquals("ali", text(row, R.id.leavestatus));
        assertEquals("Ali Khan", text(row, R.id.name));
        assertEquals("0300", text(row, R.id.number));
        assertEquals("0311", text(row, R.id.emg_number));
        assertEquals("Sales", text(row, R.id.department));
        assertEquals("01-01-2024", text(row, R.id.joiningDate));

        // Each entry is the card id, the screen it must start, and the username that screen must
        // receive. Null means the extra is not checked.
        Object[][] cards = {
                {R.id.addEmployeeBtn, AddEmployee.class, "admin"}, {R.id.adminSettingBtn, AdminSetting.class, null},
                {R.id.leaveRequestBtn, LeaveRequest.class, null}, {R.id.officalNoticeBtn, OfficalNotice.class, "admin"},
                {R.id.adminAttendenceBtn, AdminAttendence.class, null}, {R.id.attendenceReportBtn, AttendenceReport.class, null},
                {R.id.holidayNoticeBtn, HolidayNotice.class, null}, {R.id.adminProfileBtn, AdminProfile.class, "admin"}};
        // All clicks run on one activity. Each assertStarted takes that click's intent off the
        // queue, so intents and cards stay aligned.
        for (Object[] card : cards) {
            click(main, (Integer) card[0]);
            assertStarted(main, (Class<?>) card[1], (String) card[2]);
        }
    }

    @Test
    public void addEmployeeInFourStepsWritesTheUserAndReturnsToAdminMain() {
        // Each step's next click starts the following screen, and next() hands that intent, with
        // its carried extras, to the following start.
        AddEmployee s1 = start(AddEmployee.class, "admin");
        type(s1, R.id.reg_name, "Sara Ahmed");
        type(s1, R.id.reg_username, "sara");
        type(s1, R.id.reg_password, "pw1");
        click(s1, R.id.next);

        AddEmployeeS2 s2 = start(AddEmployeeS2.class, next(s1));
        ((RadioButton) s2.findViewById(R.id.female)).setChecked(true);
        ((DatePicker) s2.findViewById(R.id.datePicker)).updateDate(1995, 4, 10);
        click(s2, R.id.next);

        AddEmployeeS3 s3 = start(AddEmployeeS3.class, next(s2));
        type(s3, R.id.reg_address, "Street 2");
        type(s3, R.id.reg_personal_no, "0301");
        type(s3, R.id.reg_cnic_number, "456");
        type(s3, R.id.reg_qualification, "MSc");
        type(s3, R.id.reg_emergency_no, "0312");
        click(s3, R.id.next);

        AddEmployeeS4 s4 = start(AddEmployeeS4.class, next(s3));
        type(s4, R.id.reg_department, "IT");
        type(s4, R.id.reg_date_of_join, "02-02-2024");
        click(s4, R.id.next);
        // The last step must return to AdminMain with the admin's username.
        assertStarted(s4, AdminMain.class, "admin");

        Map<String, Object> user = node("users/sara");
        // Twelve keys mean every UserHelperClass property was written. Gender comes from the
        // checked radio button as Female.
        assertEquals(12, user.size());
        assertEquals("Sara Ahmed", user.get("name"));
        assertEquals("pw1", user.get("password"));
        assertEquals("Female", user.get("gender"));
        assertEquals("0312", user.get("emergencyNumber"));
        assertEquals("IT", user.get("department"));
        assertEquals("02-02-2024", user.get("joiningDate"));
    }

    @Test
    public void anEmptyFieldInAnAddEmployeeStepStaysWithFillTheFields() {
        // Each step starts with no extras and blank fields, so its first next click must be
        // refused.
        Activity[] steps = {start(AddEmployee.class, new Intent()), start(AddEmployeeS3.class, new Intent()),
                start(AddEmployeeS4.class, new Intent())};
        for (Activity step : steps) {
            click(step, R.id.next);
            assertEquals("Fill the fields", toast());
            // A refused step starts nothing. After the loop the users node must still be absent.
            assertNull(next(step));
        }
        assertNull(node("users"));
    }

    @Test
    public void adminProfileWritesThePasswordThatSignInThenTakes() {
        // The new password is written under users/admin beside the username and shown again when
        // the profile reopens. Login must then accept it and hand the username to WelcomeScreen.
        AdminProfile profile = start(AdminProfile.class, "admin");
        type(profile, R.id.newpassword, "n3w");
        click(profile, R.id.update);
        assertEquals("admin", read("users/admin/username", String.class));
        assertEquals("n3w", read("users/admin/password", String.class));
        assertEquals("n3w", text(start(AdminProfile.class, "admin"), R.id.newpassword));

        Login login = start(Login.class, new Intent());
        type(login, R.id.etUsername, "admin");
        type(login, R.id.etPassword, "n3w");
        click(login, R.id.login);
        assertStarted(login, WelcomeScreen.class, "admin");
    }

    private static void pick(Activity activity, int id, int hour, int minute) {
        // Clicking the field must open a TimePickerDialog. The latest dialog is set, then
        // confirmed with its positive button.
        click(activity, id);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void officeTimingsAreWrittenRememberedAndShownToEmployees() {
        AdminSetting setting = start(AdminSetting.class, new Intent());
        // Times are given in 24-hour form. The break uses hours 1 and 2.
        pick(setting, R.id.start, 9, 0);
        pick(setting, R.id.end, 17, 30);
        pick(setting, R.id.break_start, 1, 0);
        pick(setting, R.id.break_end, 2, 0);
        click(setting, R.id.setTime);

        // Stored times carry no zero padding: 9:00 is kept as 9:0 and 2:00 as 2:0.
        assertEquals("9:0", read("timing/office_Start_time", String.class));
        assertEquals("2:0", read("timing/break_End_time", String.class));
        assertEquals("17:30", text(start(AdminSetting.class, new Intent()), R.id.end));
        EmployeeMain home = start(EmployeeMain.class, "ali");
        // The employee home must show 9:0AM to 17:30PM, and 1:0PM to 2:0PM for break hours 1 and
        // 2.
        assertEquals("9:0AM to 17:30PM", text(home, R.id.oft));
        assertEquals("1:0PM to 2:0PM", text(home, R.id.bft));

        // A second session changes only the end time. The start must survive, so the setting
        // screen has to reload stored values rather than send blanks.
        AdminSetting again = start(AdminSetting.class, new Intent());
        pick(again, R.id.end, 18, 0);
        click(again, R.id.setTime);
        assertEquals("9:0", read("timing/office_Start_time", String.class));
        assertEquals("18:0", read("timing/office_End_time", String.class));
        assertEquals("9:0", text(start(AdminSetting.class, new Intent()), R.id.start));
    }

    @Test
    public void leaveRequestRowOpensLeaveUpdateWhoseAnswerIsWritten() {
        store("leave/ali", new LeaveHelperClass("ali", "sick", "fever", "01_01_2025", "09:00 AM", "pending"));
        LeaveRequest requests = start(LeaveRequest.class, new Intent());
        View row = row(requests, R.id.leave_recview, 0);
        assertEquals("ali", text(row, R.id.leave_user));
        assertEquals("pending", text(row, R.id.leave_status));
        // The click target is the row's layout_id view, which must start LeaveUpdate with the
        // leave's fields as extras.
        row.findViewById(R.id.layout_id).performClick();
        Intent intent = next(requests);
        assertEquals("fever", intent.getStringExtra("leave_reason"));

        LeaveUpdate update = start(LeaveUpdate.class, intent);
        assertEquals("sick", text(update, R.id.leave_type));
        // Approve is chosen before update. The status must then reach both leave/ali and leave
        // report/ali/<date>, with the date taken from the stored leave.
        click(update, R.id.btnApprove);
        click(update, R.id.btnUpdate);
        Map<String, Object> leave = node("leave/ali");
        assertEquals("approve", leave.get("status"));
        assertEquals("fever", leave.get("reason"));
        Map<String, Object> report = node("leave report/ali/" + leave.get("date"));
        assertEquals("approve", report.get("status"));
        assertEquals("sick", report.get("type"));
    }

    @Test
    public void leaveUpdateWithNoChoiceWritesNothing() {
        // Only user and type extras are given, and no status button is pressed before update.
        Intent intent = new Intent().putExtra("leave_user", "ali").putExtra("leave_type", "sick");
        LeaveUpdate update = start(LeaveUpdate.class, intent);
        click(update, R.id.btnUpdate);
        assertEquals("Please Select Status Approve/Reject", toast());
        // Neither the leave node nor the leave report node may be created.
        assertNull(node("leave"));
        assertNull(node("leave report"));
    }

    @Test
    public void officalNoticeIsWrittenWithItsFlagThenBackToAdminMain() {
        OfficalNotice notice = start(OfficalNotice.class, "admin");
        type(notice, R.id.ntitle, "Meeting");
        type(notice, R.id.nmessage, "At 3 PM");
        click(notice, R.id.btnOfficalNotice);
        Map<String, Object> stored = node("Offical Notification");
        assertEquals("Meeting", stored.get("title"));
        assertEquals("At 3 PM", stored.get("message"));
        // check_noti is stored as the string true, not a boolean.
        assertEquals("true", stored.get("check_noti"));
        assertStarted(notice, AdminMain.class, "admin");
        // The screen must both open AdminMain and finish itself.
        assertTrue(notice.isFinishing());
    }

    @Test
    public void adminInfoScreensOpenTheirLayouts() {
        // Each screen is paired with a text its layout must show exactly once.
        Object[][] screens = {{AdminAttendence.class, "Attendence"}, {AttendenceReport.class, "Attendence Report"},
                {HolidayNotice.class, "Holiday Notice"}, {SingleRow.class, "Joining date"}};
        for (Object[] screen : screens) {
            // asSubclass turns the table's Class<?> into a Class of Activity so start's generic
            // bound is met.
            assertShows(start(((Class<?>) screen[0]).asSubclass(Activity.class), new Intent()), (String) screen[1]);
        }
    }
}
