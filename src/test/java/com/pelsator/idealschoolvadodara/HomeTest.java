/*
 * Clicks three home entries in turn and checks that each starts its screen. getNextStartedActivity
 * removes the intent it returns, so each check sees only that click's intent.
 */
package com.pelsator.idealschoolvadodara;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.pelsator.idealschoolvadodara.activitys.Career;
import com.pelsator.idealschoolvadodara.activitys.CoCurricularActivity;
import com.pelsator.idealschoolvadodara.activitys.LeaveRequestActivity;
import com.pelsator.idealschoolvadodara.activitys.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void entriesOpenTheirScreens() {
        MainStartActivity home = Robolectric.setupActivity(MainStartActivity.class);
        // The celebration entry is left out because it makes a network request before opening
        // anything; CelebrationTest covers it.
        int[] entries = {R.id.btn_career, R.id.btn_cocurricular, R.id.btn_leave};
        Class<?>[] screens = {Career.class, CoCurricularActivity.class, LeaveRequestActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
