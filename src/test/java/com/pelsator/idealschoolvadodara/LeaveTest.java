package com.pelsator.idealschoolvadodara;

import static com.pelsator.idealschoolvadodara.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;

import com.pelsator.idealschoolvadodara.activitys.LeaveRequestActivity;
import com.pelsator.idealschoolvadodara.activitys.MainStartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import schoolservice.SchoolWebService;

@RunWith(RobolectricTestRunner.class)
public class LeaveTest {

    private SchoolWebService service;
    private LeaveRequestActivity leave;

    @Before
    public void setUp() throws Exception {
        service = StubServer.start();
        MainStartActivity home = Robolectric.setupActivity(MainStartActivity.class);
        home.findViewById(R.id.btn_leave).performClick();
        // The activity is built from the intent the click launched, so it starts just as the home
        // screen would start it.
        leave = Robolectric.buildActivity(LeaveRequestActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private EditText field(int id, String text) {
        EditText field = leave.findViewById(id);
        field.setText(text);
        return field;
    }

    @Test
    public void sentRequestIsListedInSecondTab() throws Exception {
        EditText reason = field(R.id.et_reason, "Family function");
        field(R.id.et_from_date, "20/12/2026");
        field(R.id.et_to_date, "22/12/2026");
        leave.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "Leave request sent".equals(ShadowToast.getTextOfLatestToast()));
        // After the toast, the reason field must be empty, which shows the form was cleared on
        // success.
        assertEquals("", reason.getText().toString());

        ((TabLayout) leave.findViewById(R.id.tab_layout)).getTabAt(1).select();
        ListView list = leave.findViewById(R.id.lv_leave);
        // Each row holds the dates joined by "to", then the reason, then the status; the service
        // stores every accepted request as Pending.
        String expected = "20/12/2026 to 22/12/2026\nFamily function\nPending";
        // The wait ends only once the list has loaded every leave the service holds and its last
        // row is the request just sent.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == service.leaves.size()
                && expected.equals(list.getAdapter().getItem(list.getAdapter().getCount() - 1)));
    }

    @Test
    public void emptyFieldGetsItsErrorAndNothingIsSent() throws Exception {
        int before = service.leaves.size();
        field(R.id.et_from_date, "20/12/2026");
        // A lone space must count as empty, so the expected error shows the form trims its input
        // before checking.
        EditText toDate = field(R.id.et_to_date, " ");
        leave.findViewById(R.id.tv_submit).performClick();
        assertEquals("Enter To Date", toDate.getError().toString());
        // The pause gives any request the click might have started time to reach the server before
        // the count is compared.
        Thread.sleep(300);
        assertEquals(before, service.leaves.size());
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
