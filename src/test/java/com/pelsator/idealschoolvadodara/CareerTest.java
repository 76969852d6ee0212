/*
 * Drives the Career form under Robolectric against StubServer. It covers a full valid submission,
 * the first-empty-field rule, the ten-digit mobile rule and an unrecognised answer. fill types
 * fixed values plus the given mobile and position, presses submit, and returns the mobile field so
 * a test can read its error. Results arrive asynchronously, so the network tests poll with waitFor
 * instead of asserting right after the click.
 */
package com.pelsator.idealschoolvadodara;

import static com.pelsator.idealschoolvadodara.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.pelsator.idealschoolvadodara.activitys.Career;
import com.pelsator.idealschoolvadodara.activitys.MainStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import schoolservice.SchoolWebService;

@RunWith(RobolectricTestRunner.class)
public class CareerTest {

    private SchoolWebService service;
    private Career career;

    @Before
    public void setUp() throws Exception {
        service = StubServer.start();
        career = Robolectric.setupActivity(Career.class);
    }

    private EditText fill(String mobile, String position) {
        // ids and values pair by index; mobile and position sit at index 4 and 5.
        int[] ids = {R.id.et_fullname, R.id.et_education, R.id.et_exp, R.id.email, R.id.et_mobile_no, R.id.et_postion};
        String[] values = {"Asha Patel", "M.Sc.", "5 years", "asha@mail.example", mobile, position};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) career.findViewById(ids[i])).setText(values[i]);
        }
        career.findViewById(R.id.tv_submit).performClick();
        return career.findViewById(R.id.et_mobile_no);
    }

    @Test
    public void applicationIsSentAndConfirmed() throws Exception {
        // The list size is recorded first so the new application is read at that index, whatever
        // earlier entries the list holds.
        int before = service.careers.size();
        fill("9876543210", "Teacher");
        // Waits until the confirmation dialog exists and contains its OK view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null);
        Map<String, String> sent = service.careers.get(before);
        assertEquals("Asha Patel", sent.get("Name"));
        assertEquals("9876543210", sent.get("Mobile"));
        assertEquals("Teacher", sent.get("Position"));
        // The server must have recorded the application as sent over https.
        assertEquals("https", sent.get("Scheme"));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your Inquary submited successfully", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // Pressing OK must start the home screen and finish Career.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals(MainStartActivity.class.getName(), shadowOf(career).getNextStartedActivity().getComponent().getClassName());
        assertTrue(career.isFinishing());
    }

    @Test
    public void firstEmptyFieldGetsItsErrorAndNothingIsSent() {
        // With only position blank, only position gets an error. Then a single-space full name
        // counts as empty after trimming. It is checked before position, so full name now gets the
        // error.
        fill("9876543210", "");
        assertEquals("Enter Position", ((EditText) career.findViewById(R.id.et_postion)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());

        ((EditText) career.findViewById(R.id.et_fullname)).setText(" ");
        career.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter Full Name", ((EditText) career.findViewById(R.id.et_fullname)).getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shortMobileNumberGetsItsError() {
        // "98765" has five digits, so the ten-digit check rejects it and no dialog opens.
        EditText mobile = fill("98765", "Teacher");
        assertEquals("Please enter valid 10 digit phone number", mobile.getError().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void otherAnswerShowsAsToast() throws Exception {
        // Here the success flag sits inside a string under Career rather than at the top level,
        // and the test expects the raw answer as the latest toast.
        String answer = "{\"Career\":\"{\\\"success\\\": true}\"}";
        StubServer.answering(answer);
        fill("9876543210", "Teacher");
        waitFor(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }
}
