/*
 * Checks three text fields on submit, then posts them as a form with OkHttp and reports the
 * outcome. Validation stops at the first field that is blank after trimming, and the network check
 * runs only when all three are filled. Submit builds the form from the untrimmed text, enqueues
 * the call and moves back to the UI thread to show the result. The fields are cleared only when
 * the reply's success is true.
 */
package com.pelsator.idealschoolvadodara.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.pelsator.idealschoolvadodara.Glob;
import com.pelsator.idealschoolvadodara.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form for a new leave request, sent to the LeaveRequest_Form web service.
 */
public class FragmentNewLeaveReq extends Fragment {

    /**
     * Set in onCreateView and read later by Submit and its callback, so both need the view to have
     * been created.
     */
    EditText et_from_date, et_to_date, et_reason;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_leave_req, container, false);
        et_from_date = view.findViewById(R.id.et_from_date);
        et_to_date = view.findViewById(R.id.et_to_date);
        et_reason = view.findViewById(R.id.et_reason);

        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like Career's form: the first empty field gets the error and nothing is sent.
                if (et_from_date.getText().toString().trim().length() == 0) {
                    et_from_date.setError("Enter From Date");
                    et_from_date.requestFocus();
                }
                else if (et_to_date.getText().toString().trim().length() == 0) {
                    et_to_date.setError("Enter To Date");
                    et_to_date.requestFocus();
                }
                else if (et_reason.getText().toString().trim().length() == 0) {
                    et_reason.setError("Enter Reason");
                    et_reason.requestFocus();
                }
                else if (Glob.isOnline(getActivity())) {
                    Submit();
                } else {
                    Glob.netNotAvail(getActivity());
                }
            }
        });
        return view;
    }

    public void Submit() {
        final Request request = new Request.Builder()
                .url(Glob.LeaveRequest_Form)
                .post(new FormBody.Builder()
                        .add("FromDate", et_from_date.getText().toString())
                        .add("ToDate", et_to_date.getText().toString())
                        .add("Reason", et_reason.getText().toString())
                        .build())
                .build();

        // A new client is made for each submission. OkHttp calls these callbacks on a background
        // thread, not on the UI thread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure is only logged, and the user sees no toast.
                Log.e("leave request", "fail");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on the background thread. Reading it consumes the body, so
                // later code uses responceapi.
                final String responceapi = response.body().string();
                // If the fragment is detached before the reply arrives, getActivity returns null
                // and the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A reply like {"success": true} toasts and clears the fields. If
                            // success is false, or the key is missing, or the text is not JSON,
                            // control falls through to the raw-text toast below. The last two
                            // cases throw and are caught first.
                            if (new JSONObject(responceapi).getBoolean("success")) {
                                Toast.makeText(getActivity(), "Leave request sent", Toast.LENGTH_LONG).show();
                                et_from_date.setText("");
                                et_to_date.setText("");
                                et_reason.setText("");
                                // Returning here skips the fallback toast.
                                return;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Shows the server's reply exactly as received.
                        Toast.makeText(getActivity(), "" + responceapi, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
