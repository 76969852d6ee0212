/*
 * Runs a job-application form: tapping submit checks the fields in a fixed order, checks for a
 * network, copies the texts into string fields and calls Submit. Submit sends those strings as
 * query parameters of an asynchronous OkHttp GET. The OkHttp callbacks run off the main thread, so
 * each toast and the success dialog are posted back through runOnUiThread. The success dialog
 * leads back to MainStartActivity. The string fields are the state handed from the click handler
 * to Submit, and responceapi passes the body from the callback thread to the UI runnable.
 */
package com.pelsator.idealschoolvadodara.activitys;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsator.idealschoolvadodara.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Career extends BaseActivity {

    EditText et_fullname,et_education,et_exp,et_mobile_no,et_phone,et_email,et_postion;
    TextView tv_submit;
    /**
     * Snapshots taken at submit time; Submit reads these strings rather than the EditTexts, so
     * they must be assigned before Submit is called.
     */
    String Fullname = "";
    String Education = "";
    String Experience = "";
    String Email = "";
    String Mobile = "";
    String phone = "";
    String Position = "";
    String Status="";
    /**
     * Written on the OkHttp callback thread and read later inside the runnable posted to the UI
     * thread.
     */
    String responceapi = "";
    /**
     * Built once in onCreate and reused by showpDialog and hidepDialog; it is cancelable, so the
     * user can dismiss it with back while a request is still pending.
     */
    private ProgressDialog pDialog;
    /**
     * Assigned in DialogSuccess and used by that dialog's own click and key listeners to close it.
     */
    AlertDialog alertDialogsucess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_career);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Please wait...");
        pDialog.setCancelable(true);

        et_fullname = findViewById(R.id.et_fullname);
        et_education = findViewById(R.id.et_education);
        et_exp = findViewById(R.id.et_exp);
        et_email = findViewById(R.id.email);
        et_mobile_no = findViewById(R.id.et_mobile_no);
        // The only input with no check below, so the phone number is optional and may be sent
        // empty.
        et_phone = findViewById(R.id.et_phone);
        et_postion = findViewById(R.id.et_postion);

        tv_submit = findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tap feedback: the button fades from 20% to full opacity over 300 ms.
                AlphaAnimation btnAnimation3 = new AlphaAnimation(0.2f, 1.0f);
                btnAnimation3.setDuration(300);
                tv_submit.setAlpha(1);
                tv_submit.startAnimation(btnAnimation3);

                // Only the first failing field gets an error and focus; for example, with the name
                // filled and education empty, only education is flagged and the later fields are
                // not checked.
                if (et_fullname.getText().toString().trim().length() == 0) {
                    et_fullname.setError("Enter Full Name");
                    et_fullname.requestFocus();
                }
                else if (et_education.getText().toString().trim().length() == 0) {
                    et_education.setError("Enter Education");
                    et_education.requestFocus();
                }
                else if (et_exp.getText().toString().trim().length() == 0) {
                    et_exp.setError("Enter Experience");
                    et_exp.requestFocus();
                }
                else if (et_email.getText().toString().trim().length() == 0) {
                    et_email.setError("Enter Email");
                    et_email.requestFocus();
                }
                else if (et_mobile_no.getText().toString().trim().length() == 0) {
                    et_mobile_no.setError("Enter Mobile No");
                    et_mobile_no.requestFocus();
                }
                else if (et_mobile_no.getText().toString().trim().length() < 10) {
                    et_mobile_no.setError("Please enter valid 10 digit phone number");
                    et_mobile_no.requestFocus();
                }
                else if (et_postion.getText().toString().trim().length() == 0) {
                    et_postion.setError("Enter Position");
                    et_postion.requestFocus();
                }

                else {

                    // Tested before anything is copied, so nothing is sent and the fields keep
                    // their values when offline.
                    if (isNetworkConnected()) {

                        // Values are copied untrimmed; trimming above is used only for the
                        // emptiness and length checks, so surrounding spaces reach the server.
                        Fullname = et_fullname.getText().toString();
                        Education = et_education.getText().toString();
                        Experience =et_exp.getText().toString();
                        Email = et_email.getText().toString();
                        Mobile = et_mobile_no.getText().toString();
                        phone = et_phone.getText().toString();
                        Position = et_postion.getText().toString();

                        Submit();

                    } else {
                        Toast.makeText(Career.this, "Please Check Your internet connection...!", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }


    /**
     * Sends the captured form values and routes the outcome to DialogSuccess, a toast showing the
     * raw response, or notSent.
     */
    public void Submit() {

        // A new client is created on each submit.
        OkHttpClient okHttpClient = new OkHttpClient();

        JSONObject json = new JSONObject();
        try {
            json.put("", "");
            // The progress dialog is shown before the request is queued; both callbacks hide it.
            showpDialog();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // query values are encoded so user input cannot break or add parameters
        final HttpUrl url = HttpUrl.parse("https://portal.example/webservice/WebServiceAndroid.asmx/Career").newBuilder()
                .addQueryParameter("Name", Fullname)
                .addQueryParameter("Education", Education)
                .addQueryParameter("Experience", Experience)
                .addQueryParameter("Email", Email)
                .addQueryParameter("Mobile", Mobile)
                .addQueryParameter("phone", phone)
                .addQueryParameter("Position", Position)
                .build();
        // A plain GET with no body, so all form data travels in the encoded URL.
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        // enqueue returns at once; onFailure or onResponse later runs on an OkHttp worker thread,
        // which is why UI work below goes through runOnUiThread.
        okHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Reached on connection errors or timeouts, when no HTTP response arrives.
                        Log.e("submit", "fail");
                        hidepDialog();
                        notSent();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read before the status check, so error bodies are logged
                        // too; an OkHttp body can be consumed only once, so the copy kept in
                        // responceapi is what the parser uses.
                        responceapi = response.body().string();
                        hidepDialog();
                        Log.e("submit", responceapi);
                        // Any status outside 200–299 ends in the generic not-sent toast, whatever
                        // the body says.
                        if (response.isSuccessful()) {
                            try {
                                Career.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // The reply must be a JSON object whose "Career" value
                                            // is a string; success requires that string to equal
                                            // {"success":true} character for character, so
                                            // {"success": true} with a space goes to the else
                                            // branch and the raw reply is toasted.
                                            JSONObject jsonObject = new JSONObject(responceapi);
                                            Status = jsonObject.getString("Career");
                                            if (Status.equals("{\"success\":true}")) {
                                                DialogSuccess();
                                            }
                                            else{
                                                Toast.makeText(Career.this, "" + responceapi, Toast.LENGTH_LONG).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(Career.this, "" + responceapi, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                                hidepDialog();
                            }
                        } else {
                            notSent();
                        }
                    }
                });
    }

    /**
     * Tells the user, from any thread, that the application did not reach the server.
     */
    private void notSent() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(Career.this, "Application not sent, please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Shows a confirmation built from the dialog_csucess layout; pressing OK opens
     * MainStartActivity and finishes this screen, so back does not return to the submitted form.
     */
    public void DialogSuccess() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View subView = inflater.inflate(R.layout.dialog_csucess, null);

        final TextView tv_ok = subView.findViewById(R.id.tv_ok);
        final TextView tv_msg = subView.findViewById(R.id.tv_msg);
        tv_msg.setText("Your Inquary submited successfully");

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialogsucess.dismiss();
                Intent intent =new Intent(Career.this,MainStartActivity.class);
                startActivity(intent);
                finish();
            }
        });
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Career.this);
        dialogBuilder.setView(subView);
        alertDialogsucess = dialogBuilder.create();
        alertDialogsucess.show();
        // Taps outside do not close it, so only OK or the back key, handled below, leave the
        // dialog.
        alertDialogsucess.setCanceledOnTouchOutside(false);
        alertDialogsucess.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back closes the dialog and finishes the activity without opening
                // MainStartActivity.
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    finish();
                    alertDialogsucess.dismiss();
                    finish();
                }
                // Returning true for every key means the dialog consumes all key presses while it
                // is shown.
                return true;
            }

        });
    }

    private void showpDialog() {
        // The isShowing guard keeps repeated calls from showing the dialog twice.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Guarded the same way, so hiding is harmless when the dialog is already gone or was never
     * shown.
     */
    private void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * True whenever an active network exists; it does not prove the server can be reached, which
     * is why failures are still handled in onFailure.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }
}
