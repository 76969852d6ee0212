/*
 * Fetches two image lists and fills one grid with each. onCreate reads two triples of intent
 * extras (request URL, JSON array key, base path for file names) and passes each triple with its
 * grid to loadImages, which queues a GET on the activity's one Volley queue. The two requests do
 * not depend on each other, so either grid may fill first, and a failure in one leaves the other
 * untouched.
 */
package com.pelsator.idealschoolvadodara.activitys;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsator.idealschoolvadodara.R;
import com.pelsator.idealschoolvadodara.adapters.CelebrationRecyclerAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Shows one co-curricular category: the images listed by "imgdataurl" and those listed by
 * "activityname", each list in its own three-column grid.
 */
public class CoCurricularDetails extends BaseActivity {

    /**
     * Public because CoCurricularTest reads both grids directly.
     */
    public RecyclerView imagesRecyclerView, newImagesRecyclerView;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_curricular_details);
        imagesRecyclerView = findViewById(R.id.rv_images);
        newImagesRecyclerView = findViewById(R.id.rv_new_images);

        // Created before the two loadImages calls because each of them adds its request to this
        // queue.
        requestQueue = Volley.newRequestQueue(this);
        loadImages(getIntent().getStringExtra("imgdataurl"), getIntent().getStringExtra("objimgname"),
                getIntent().getStringExtra("imagepath"), imagesRecyclerView);
        loadImages(getIntent().getStringExtra("activityname"), getIntent().getStringExtra("objname"),
                getIntent().getStringExtra("newimgpath"), newImagesRecyclerView);
    }

    /**
     * Requests url and shows the images of the array under key, each entry's "Image" appended to
     * path.
     */
    private void loadImages(String url, final String key, final String path, final RecyclerView recyclerView) {
        requestQueue.add(new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    // getJSONArray throws JSONException when the key is absent, and the catch
                    // below then leaves the grid empty.
                    JSONArray jsonArray = response.getJSONArray(key);
                    ArrayList<String> imgPaths = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        imgPaths.add(path + jsonArray.getJSONObject(i).getString("Image"));
                    }
                    // The layout manager and adapter are set only after the whole array has
                    // parsed, so an error leaves the grid with neither.
                    recyclerView.setLayoutManager(new GridLayoutManager(CoCurricularDetails.this, 3));
                    recyclerView.setAdapter(new CelebrationRecyclerAdapter(CoCurricularDetails.this, imgPaths));
                } catch (JSONException e) {
                    // A bad entry anywhere in the array drops the whole list, because the adapter
                    // is set only after the loop finishes.
                    Log.e("parse json Exception", e.toString());
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Error in volley request", error.toString());
            }
        }));
    }
}
