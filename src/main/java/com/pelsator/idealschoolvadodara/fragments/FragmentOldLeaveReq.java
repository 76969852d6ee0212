/*
 * Lists leave requests fetched with Volley, one text row per request. Loading starts from two
 * places because in a ViewPager the visibility hint can arrive before or after the view exists.
 * onCreateView loads if the tab is already visible, and setUserVisibleHint loads once lv_leave is
 * set. Each load replaces the list's adapter with a new one.
 */
package com.pelsator.idealschoolvadodara.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.pelsator.idealschoolvadodara.Glob;
import com.pelsator.idealschoolvadodara.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The earlier leave requests with their status, loaded from GetLeave_Result each time the tab
 * is shown, so that a request just sent is listed.
 */
public class FragmentOldLeaveReq extends Fragment {

    ListView lv_leave;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_leave_req, container, false);
        lv_leave = view.findViewById(R.id.lv_leave);
        if (getUserVisibleHint()) {
            loadLeaves();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If lv_leave is still null, the view has not been created yet, and onCreateView will do
        // the load instead.
        if (isVisibleToUser && lv_leave != null) {
            loadLeaves();
        }
    }

    private void loadLeaves() {
        // Each load builds a new Volley queue.
        Volley.newRequestQueue(getActivity()).add(new JsonObjectRequest(com.android.volley.Request.Method.GET,
                Glob.GetLeave_Result, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray("Leave_Result");
                    ArrayList<String> leaves = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject leave = jsonArray.getJSONObject(i);
                        // FromDate "A", ToDate "B", Reason "R" and Status "S" give the row "A to
                        // B\nR\nS". Any missing key throws, and the list keeps its previous
                        // adapter.
                        leaves.add(leave.getString("FromDate") + " to " + leave.getString("ToDate") + "\n"
                                + leave.getString("Reason") + "\n" + leave.getString("Status"));
                    }
                    // The reply can arrive after the fragment is detached, and then no adapter can
                    // be made.
                    if (getActivity() != null) {
                        lv_leave.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, leaves));
                    }
                } catch (JSONException e) {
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
