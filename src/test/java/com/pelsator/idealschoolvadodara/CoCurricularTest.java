/*
 * Checks that each of the four co-curricular choices opens CoCurricularDetails with its six
 * extras, and that the details screen fills both grids from StubServer. choose clicks the entry,
 * picks a row in the latest AlertDialog and returns the intent that was started.
 */
package com.pelsator.idealschoolvadodara;

import static com.pelsator.idealschoolvadodara.StubServer.imageShown;
import static com.pelsator.idealschoolvadodara.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.pelsator.idealschoolvadodara.activitys.CoCurricularActivity;
import com.pelsator.idealschoolvadodara.activitys.CoCurricularDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CoCurricularTest {

    private static final String SERVICE = "http://portal.example/webservice/WebServiceAndroid.asmx/";
    private static final String ASSETS = "http://portal.example/assets/";
    /**
     * Order matches each expected row: URL, image path and JSON key for the first list, then the
     * same three for the second.
     */
    private static final String[] KEYS = {"imgdataurl", "imagepath", "objimgname", "activityname", "newimgpath", "objname"};

    private Intent choose(CoCurricularActivity screen, int choice) {
        screen.findViewById(R.id.cocirricular).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        // getNextStartedActivity removes the intent it returns, so each loop pass gets only that
        // pass's intent.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachChoiceOpensDetailsWithItsExtras() {
        String[][] expected = {
                {SERVICE + "GetCo_ActivityImage", ASSETS + "Activity/", "Activity_Image", SERVICE + "GetNew_Activity", ASSETS + "Acti_Image/", "New_Activity"},
                {SERVICE + "GetDay_ActivityImage", ASSETS + "Day%20Activity/", "Day_Image", SERVICE + "GetNew_Day", ASSETS + "Computer/", "New_Day"},
                {SERVICE + "Getmonth_ActivityImage", ASSETS + "A_Month/", "Month_Image", SERVICE + "GetNew_Month", ASSETS + "Dance_Image/", "New_Month"},
                {SERVICE + "GetFestival_ActivityImage", ASSETS + "Festival/", "Festival_Image", SERVICE + "GetNew_Festival", ASSETS + "Fes_Image/", "New_Festival"}};
        CoCurricularActivity screen = Robolectric.setupActivity(CoCurricularActivity.class);
        for (int choice = 0; choice < expected.length; choice++) {
            Intent intent = choose(screen, choice);
            assertEquals(CoCurricularDetails.class.getName(), intent.getComponent().getClassName());
            for (int i = 0; i < KEYS.length; i++) {
                assertEquals(expected[choice][i], intent.getStringExtra(KEYS[i]));
            }
        }
    }

    @Test
    public void detailsShowBothListsImages() throws Exception {
        StubServer.start();
        // Choice 1 is the row whose extras point at the Day activity services.
        Intent intent = choose(Robolectric.setupActivity(CoCurricularActivity.class), 1);
        CoCurricularDetails details = Robolectric.buildActivity(CoCurricularDetails.class, intent).setup().get();
        RecyclerView[] grids = {details.imagesRecyclerView, details.newImagesRecyclerView};
        for (RecyclerView grid : grids) {
            // Each grid must show exactly one cell, and that cell's image must finish loading.
            waitFor(() -> grid.getChildCount() == 1 && imageShown(grid.getChildAt(0)));
        }
    }
}
