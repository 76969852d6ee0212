/*
 * Wires the home screen. Three entries start their screens directly. The celebration entry first
 * checks connectivity and then runs selectCelebration. That method fetches the celebration list
 * and builds a chooser dialog from each entry's Celebration name. On a pick it starts
 * CelebImageActivity with that entry's Id and name as imgId and imgName.
 */
package com.pelsator.idealschoolvadodara.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsator.idealschoolvadodara.Glob;
import com.pelsator.idealschoolvadodara.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Home screen: entries that open Career, Co-curricular, Leave requests and Celebrations.
 */
public class MainStartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);

        findViewById(R.id.btn_career).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainStartActivity.this, Career.class));
            }
        });
        findViewById(R.id.btn_cocurricular).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainStartActivity.this, CoCurricularActivity.class));
            }
        });
        findViewById(R.id.btn_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainStartActivity.this, LeaveRequestActivity.class));
            }
        });
        findViewById(R.id.btn_celebration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, only Glob.netNotAvail runs and no request is made.
                if (Glob.isOnline(MainStartActivity.this)) {
                    selectCelebration();
                } else {
                    Glob.netNotAvail(MainStartActivity.this);
                }
            }
        });
    }

    /**
     * Loads the celebrations and lets the user pick one; CelebImageActivity shows its images.
     */
    private void selectCelebration() {
        JsonObjectRequest request = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                Glob.GetCelebration_detail, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Final so the dialog's click listener can still read the array after
                    // onResponse has returned.
                    final JSONArray jsonArray = response.getJSONArray("Celebration_detail");
                    // Sized from the array, so an empty Celebration_detail gives a dialog with no
                    // rows.
                    CharSequence[] names = new CharSequence[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getString throws if any entry lacks Celebration, and then no dialog is
                        // shown at all.
                        names[i] = jsonArray.getJSONObject(i).getString("Celebration");
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainStartActivity.this);
                    builder.setTitle("Select Celebration");
                    builder.setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            try {
                                Intent intent = new Intent(MainStartActivity.this, CelebImageActivity.class);
                                // item is the row's position in names, and names[i] came from
                                // entry i. So the same index fetches the chosen entry: picking the
                                // first row sends entry 0's Id and name.
                                intent.putExtra("imgId", jsonArray.getJSONObject(item).getString("Id"));
                                intent.putExtra("imgName", jsonArray.getJSONObject(item).getString("Celebration"));
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    builder.show();
                } catch (JSONException e) {
                    Log.e("parse json Exception", e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error in volley request", error.toString());
            }
        });
        // Each click builds a new Volley queue for this single request.
        Volley.newRequestQueue(this).add(request);
    }
}
