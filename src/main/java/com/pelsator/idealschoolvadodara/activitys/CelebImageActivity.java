/*
 * Shows the photos of one celebration in a three-column grid. onCreate takes the "imgName" and
 * "imgId" extras, uses the name as the title, and starts a Volley GET whose "FinalImage" array is
 * turned into full image URLs for CelebrationRecyclerAdapter. At the same time showmemu asks the
 * server whether downloads are allowed and stores "Yes" or "No" in the static
 * Constants.Cheeckdonload. Both requests are asynchronous and may finish in either order.
 * onDestroy stops the Volley queue so pending requests are dropped when the screen closes.
 */
package com.pelsator.idealschoolvadodara.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsator.idealschoolvadodara.R;
import com.pelsator.idealschoolvadodara.adapters.CelebrationRecyclerAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CelebImageActivity extends BaseActivity {

    /**
     * Static, so other classes can read the URLs of the last loaded celebration; each successful
     * response replaces it with a new list.
     */
    public static ArrayList<String> celebImgStringArrayList;
    public RecyclerView imgRecyclerView;
    /**
     * Created only in makeJsonObjectRequest, hence the null check in onDestroy.
     */
    private RequestQueue requestQueue;
    String responceapi = "";
    String Status = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celeb_image);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        imgRecyclerView = findViewById(R.id.imgCelebRecyclerView);
setTitle(getIntent().getStringExtra("imgName"));
         makeJsonObjectRequest(getIntent().getStringExtra("imgId"),getIntent().getStringExtra("imgName"));
showmemu();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Cancels queued Volley work so no response is delivered to a destroyed activity.
            requestQueue.stop();
        }
    }

    public void makeJsonObjectRequest(String imgId,String imgName) {
        // The name is encoded, so spaces and reserved characters reach the server as they are.
        String URL_FEED="http://portal.example/webservice/WebServiceAndroid.asmx/GetFinalimage?Celebration="+Uri.encode(imgName)+"&Id="+imgId;
        // Strips every space from the whole URL after encoding; the name's spaces are already %20,
        // so in practice this affects imgId, for example "12 " becomes "12".
        URL_FEED=URL_FEED.replace(" ","").trim();

        Log.e("url ",URL_FEED);

               // A new queue is created per call and stored in the field that onDestroy stops.
               requestQueue= Volley.newRequestQueue(CelebImageActivity.this);

        // Creating json object request
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET,
                URL_FEED, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {

                    // Volley delivers this on the main thread, so the views can be updated
                    // directly; a missing "FinalImage" key throws, is only logged, and leaves the
                    // grid unset.
                    JSONArray jsonArray=response.getJSONArray("FinalImage");
                    Log.e("response",response.toString());
                    celebImgStringArrayList=new ArrayList<>();
                    for (int i=0;i<jsonArray.length();i++){

                        // Each element's "Image" value is appended to the fixed gallery folder,
                        // for example "a.jpg" becomes .../Galaryimages/a.jpg.
                        String imgpath="http://portal.example/Schools/portal.example/Galaryimages/"+jsonArray.getJSONObject(i).getString("Image");
                        Log.e("image path",imgpath);
                        celebImgStringArrayList.add(imgpath);


                    }
//set recyclerview with adapter

                    imgRecyclerView.setLayoutManager(new GridLayoutManager(CelebImageActivity.this, 3));
                    // The adapter is built only after the loop, so it receives the complete list
                    // in server order.
                    CelebrationRecyclerAdapter celebrationRecyclerAdapter =new CelebrationRecyclerAdapter(CelebImageActivity.this,celebImgStringArrayList);
                    imgRecyclerView.setAdapter(celebrationRecyclerAdapter);

                } catch (JSONException e) {
                    Log.e("parse json Exception", e.toString());
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors are only logged; the user sees an empty grid and no message.
                Log.e("Error in volley request",error.toString());
                }
        });

        requestQueue.add(jsonObjectRequest);

    }


    /**
     * Fetches the download permission and stores the answer in a static flag that outlives this
     * screen.
     */
    public void showmemu() {

        OkHttpClient okHttpClient = new OkHttpClient();

        JSONObject json = new JSONObject();
        try {
            json.put("", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final Request request = new Request.Builder()
                .url("http://portal.example/webservice/WebServiceAndroid.asmx/ImageDownloadPermission")
                .get()
                .build();

        okHttpClient.newCall(request)
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("resdonlod", "fail");

                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response response) throws IOException {

                        // Runs on an OkHttp worker thread; on a failed call or a non-2xx response
                        // the flag keeps whatever value it already had.
                        responceapi = response.body().string();
                        Log.e("resdonlod", responceapi);
                        if (response.isSuccessful()) {
                            try {
                                try {
                                    JSONObject jsonObject = new JSONObject(responceapi);
                                    Status = jsonObject.getString("AllowDownload");
                                    // The comparison is exact and case-sensitive: "yes" or any
                                    // other value stores "No".
                                    if (Status.equals("Yes")) {
                                        Constants.Cheeckdonload="Yes";
                                    } else {
                                        Constants.Cheeckdonload="No";
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

}
