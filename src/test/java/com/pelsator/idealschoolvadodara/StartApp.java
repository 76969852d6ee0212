package com.pelsator.idealschoolvadodara;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsator.idealschoolvadodara.activitys.MainStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher does, in Robolectric, with the stand-in web service, and prints
 * what the home screen shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer.start();
        MainStartActivity home = Robolectric.setupActivity(MainStartActivity.class);
        System.out.println("Screen: " + home.getTitle());
        print(home.getWindow().getDecorView());
    }

    private void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
