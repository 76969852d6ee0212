/*
 * Opens co-curricular content by category: one button shows a picker with four choices. Each
 * choice starts CoCurricularDetails with the same six extra keys, and only their values differ.
 * The detail screen is reused for every category and learns from these extras which server
 * endpoints and image folders to use.
 */
package com.pelsator.idealschoolvadodara.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.pelsator.idealschoolvadodara.R;

public class CoCurricularActivity extends BaseActivity {

    Button btncocirricular,mainbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_curricular);

        btncocirricular = findViewById(R.id.cocirricular);

        // Each tap builds and shows a new picker dialog.
        btncocirricular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectActivity();
            }
        });

    }

    private void selectActivity() {

        // The click handler matches the chosen label text, so renaming a label here without
        // changing the matching equals below makes that choice do nothing.
        final CharSequence[] options = {"Activities","Day Celebration", "Monthly Plan","Festivals"};

        AlertDialog.Builder builder = new AlertDialog.Builder(CoCurricularActivity.this);

        builder.setTitle("Select Activity");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {


                if (options[item].equals("Activities")) {

                    Intent activityintent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);

                    // Each category passes two service endpoints (imgdataurl, activityname), two
                    // image base folders (imagepath, newimgpath) and two names (objimgname,
                    // objname).
                    activityintent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetCo_ActivityImage");
                    activityintent.putExtra("imagepath", "http://portal.example/assets/Activity/");
                    activityintent.putExtra("objimgname", "Activity_Image");
                    activityintent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Activity");
                    activityintent.putExtra("newimgpath", "http://portal.example/assets/Acti_Image/");
                    activityintent.putExtra("objname", "New_Activity");

                    startActivity(activityintent);
                }
                else if (options[item].equals("Day Celebration")) {

                    Intent dayintent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);

                    dayintent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetDay_ActivityImage");
                    // The folder name is given already percent-encoded, with %20 for the space, so
                    // the receiver gets it in URL form.
                    dayintent.putExtra("imagepath", "http://portal.example/assets/Day%20Activity/");
                    dayintent.putExtra("objimgname", "Day_Image");
                    dayintent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Day");
                    dayintent.putExtra("newimgpath", "http://portal.example/assets/Computer/");
                    dayintent.putExtra("objname", "New_Day");

                    startActivity(dayintent);
                }
                else if (options[item].equals("Monthly Plan")) {

                    Intent monthintent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);

                    monthintent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/Getmonth_ActivityImage");
                    monthintent.putExtra("imagepath", "http://portal.example/assets/A_Month/");
                    monthintent.putExtra("objimgname", "Month_Image");
                    monthintent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Month");
                    monthintent.putExtra("newimgpath", "http://portal.example/assets/Dance_Image/");
                    monthintent.putExtra("objname", "New_Month");

                    startActivity(monthintent);
                }else if (options[item].equals("Festivals")) {

                    Intent festivalintent = new Intent(CoCurricularActivity.this, CoCurricularDetails.class);

                    festivalintent.putExtra("imgdataurl", "http://portal.example/webservice/WebServiceAndroid.asmx/GetFestival_ActivityImage");
                    festivalintent.putExtra("imagepath", "http://portal.example/assets/Festival/");
                    festivalintent.putExtra("objimgname", "Festival_Image");
                    festivalintent.putExtra("activityname", "http://portal.example/webservice/WebServiceAndroid.asmx/GetNew_Festival");
                    festivalintent.putExtra("newimgpath", "http://portal.example/assets/Fes_Image/");
                    festivalintent.putExtra("objname", "New_Festival");
                    // No further branch follows, so any label not matched above starts nothing.
                    startActivity(festivalintent);
                }
            }
        });
        // A list dialog built with setItems closes itself when a row is tapped, so no explicit
        // dismiss is needed.
        builder.show();
    }

}
