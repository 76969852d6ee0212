/*
 * Checks Glob's connectivity and display-size helpers and the Gson mapping of a birthday response
 * into BrithdayPoJO.
 */
package com.pelsator.idealschoolvadodara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.pelsator.idealschoolvadodara.activitys.BrithdayPoJO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GlobTest {

    @Test
    public void networkHelpersFollowConnectivityService() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric's default connectivity reports an active connected network.
        assertTrue(Glob.isOnline(context));
        // With no active network info, isOnline must report false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(Glob.isOnline(context));

        Glob.netNotAvail(context);
        assertEquals("Netwot not available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    public void displaySizeIsTheActivitysInPixels() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        assertEquals(360, Glob.getDisplayWidth(activity));
        assertEquals(640, Glob.getDisplayHeight(activity));
    }

    @Test
    public void birthdayResponseFillsTheModel() {
        // The second entry has only S_Name, and it must still parse as its own list item.
        BrithdayPoJO pojo = new Gson().fromJson("{\"Birthday_Detail\":[{\"S_Name\":\"Riya Shah\",\"Dob\":\"16/12/2015\","
                + "\"std\":\"5\",\"Div\":\"B\",\"Rollno\":\"12\",\"Image\":\"riya.jpg\",\"LanguageFont\":\"Gujarati\"},"
                + "{\"S_Name\":\"Karan Desai\"}]}", BrithdayPoJO.class);
        assertEquals(2, pojo.birthdayDetail.size());
        BrithdayPoJO.BirthdayDetail first = pojo.birthdayDetail.get(0);
        // JSON keys such as S_Name and Dob map to fields such as sName and dob.
        assertEquals("Riya Shah", first.sName);
        assertEquals("16/12/2015", first.dob);
        assertEquals("5", first.std);
        assertEquals("B", first.div);
        assertEquals("12", first.rollno);
        assertEquals("riya.jpg", first.image);
        assertEquals("Gujarati", first.LanguageFont);
        assertEquals("Karan Desai", pojo.birthdayDetail.get(1).sName);
    }
}
