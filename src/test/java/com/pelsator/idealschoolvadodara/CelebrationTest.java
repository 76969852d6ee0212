/*
 * Follows the celebration flow from the home entry, through the chooser dialog, into
 * CelebImageActivity, and checks one other download answer. The tests read static state
 * (Constants.Cheeckdonload and CelebImageActivity.celebImgStringArrayList). So each seeds the flag
 * to the opposite of the value it waits for, and waitFor ends only after the activity has written
 * it.
 */
package com.pelsator.idealschoolvadodara;

import static com.pelsator.idealschoolvadodara.StubServer.imageShown;
import static com.pelsator.idealschoolvadodara.StubServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.widget.ListView;

import com.pelsator.idealschoolvadodara.activitys.CelebImageActivity;
import com.pelsator.idealschoolvadodara.activitys.Constants;
import com.pelsator.idealschoolvadodara.activitys.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CelebrationTest {

    private static final String GALLERY = "http://portal.example/Schools/portal.example/Galaryimages/";

    @Test
    public void homeEntryShowsChosenCelebrationsImages() throws Exception {
        StubServer.start();
        Constants.Cheeckdonload = "No";
        MainStartActivity home = Robolectric.setupActivity(MainStartActivity.class);
        home.findViewById(R.id.btn_celebration).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView chooser = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Annual Day", chooser.getAdapter().getItem(0).toString());
        assertEquals("Diwali", chooser.getAdapter().getItem(1).toString());
        // Picking row 0 must send the first entry's Id "1" and its name.
        chooser.performItemClick(null, 0, 0);

        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("imgId"));
        assertEquals("Annual Day", intent.getStringExtra("imgName"));
        // Robolectric records the started intent without launching it, so the gallery is built
        // from that intent here.
        CelebImageActivity gallery = Robolectric.buildActivity(CelebImageActivity.class, intent).setup().get();
        // Waits for both cells and for the download flag to become "Yes". Each stored URL is
        // GALLERY followed by a file name.
        waitFor(() -> gallery.imgRecyclerView.getChildCount() == 2 && "Yes".equals(Constants.Cheeckdonload));
        assertEquals(Arrays.asList(GALLERY + "annual_day_1.png", GALLERY + "annual_day_2.png"),
                CelebImageActivity.celebImgStringArrayList);
        // The gallery grid must have three columns.
        assertEquals(3, ((GridLayoutManager) gallery.imgRecyclerView.getLayoutManager()).getSpanCount());
        waitFor(() -> imageShown(gallery.imgRecyclerView.getChildAt(0)) && imageShown(gallery.imgRecyclerView.getChildAt(1)));
    }

    @Test
    public void otherDownloadAnswerStoresNoAndAnswerWithoutImagesLeavesGridEmpty() throws Exception {
        // The answer uses lowercase "yes", and the test expects the flag to become "No" for it.
        StubServer.answering("{\"AllowDownload\":\"yes\"}");
        Constants.Cheeckdonload = "Yes";
        Intent intent = new Intent().putExtra("imgId", "1").putExtra("imgName", "Annual Day");
        CelebImageActivity gallery = Robolectric.buildActivity(CelebImageActivity.class, intent).setup().get();
        waitFor(() -> "No".equals(Constants.Cheeckdonload));
        // No adapter means the grid was never filled for this answer.
        assertNull(gallery.imgRecyclerView.getAdapter());
    }
}
