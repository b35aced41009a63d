/*
 * Shows a full-screen splash for three seconds, then opens DashBoardActivity whatever the sync
 * state. Meanwhile, when the network is up, CheckFlag asks the server for its current sync stamp
 * on a background thread; its onPostExecute calls getDataFromServer, which starts DownloadService
 * only when that stamp differs from the one saved in SharedPreferences. The service reports back
 * through onReceiveResult, and a finished download saves the new stamp. timeStamp is set in
 * doInBackground and read afterwards on the main thread.
 */
package com.belmerex.eyeguess.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.service.DownloadResultReceiver;
import com.belmerex.eyeguess.service.DownloadService;
import com.belmerex.eyeguess.util.NetworkUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity implements DownloadResultReceiver.Receiver {
    /**
     * Delay in milliseconds before the dashboard opens; 3000 is three seconds, counted from
     * onCreate.
     */
    private static int SPLASH_TIME_OUT = 3000;
    /**
     * Static, and set only when the server's status is not SUCCESS.
     */
    public static int error_id;
    public static String error_message;
    private DownloadResultReceiver mReceiver;
    /**
     * Name of the private preferences file that holds the "timeStamp" key.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;
    /**
     * Last stamp stored after a finished download; timeStamp below is the server's current one and
     * stays null until a check succeeds.
     */
    String savedTimeStamp;
    String timeStamp;
    SharedPreferences sharedpreferences;
    final String url = "http://sync-server.example/api/eyeGame/sync.php";
    /**
     * Starts empty and holds the whole response text once reading ends.
     */
    String strServerResponse = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // With no stored stamp a fixed default is used, so the first launch compares the server
        // stamp against it.
        savedTimeStamp = sharedpreferences.getString("timeStamp", "1501912438");

        System.out.println("savedTimeStamp : " + savedTimeStamp);

        // Offline, only a toast appears: no check and no download run, but the splash timer below
        // still opens the dashboard.
        if (!NetworkUtils.isNetworkConnected(SplashActivity.this)) {
            Toast.makeText(getApplicationContext(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
        } else {
            new CheckFlag().execute();
        }

        // Posted whatever the network state, so the dashboard opens after three seconds even while
        // the check or download is still running.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SplashActivity.this, DashBoardActivity.class);
                startActivity(i);
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    public void getDataFromServer() {
        // The Handler is created on the main thread, so onReceiveResult runs there.
        mReceiver = new DownloadResultReceiver(new Handler());
        mReceiver.setReceiver(this);
        Intent intent = new Intent("android.intent.action.SYNC", null, this, DownloadService.class);

        intent.putExtra("url", url);
        intent.putExtra("receiver", mReceiver);
        intent.putExtra("requestId", 101);

        // Equal stamps skip the service. When the check failed and timeStamp is still null, equals
        // returns false and the service starts.
        if (!savedTimeStamp.equals(timeStamp)) {
            startService(intent);
        }
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        switch (resultCode) {
            case DownloadService.STATUS_RUNNING:
                setProgressBarIndeterminateVisibility(true);
                break;
            case DownloadService.STATUS_FINISHED:
                setProgressBarIndeterminateVisibility(false);
                // The new stamp is kept only once its data is in, so a failed or cut-off download
                // is tried again on the next launch.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("timeStamp", timeStamp);
                editor.commit();
                break;
            case DownloadService.STATUS_ERROR:
                // The error text comes under Intent.EXTRA_TEXT and is shown as a long toast; the
                // stored stamp is left as it was.
                String error = resultData.getString(Intent.EXTRA_TEXT);
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
                break;
        }
    }


    /**
     * One-shot task: the background step only fetches the stamp, and the download is chained from
     * onPostExecute on the main thread.
     */
    class CheckFlag extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs after doInBackground returns, also when that step failed, so the comparison
            // then uses whatever timeStamp holds.
            getDataFromServer();

        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(SplashActivity.this);
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                HttpClient httpClient = new DefaultHttpClient();
                // A POST with a JSON content type and no body; the reply is read as JSON with a
                // status field and either a data or an error object.
                HttpPost httpRequest = new HttpPost("http://sync-server.example/api/eyeGame/getsynctime.php");
                httpRequest.setHeader("Content-Type", "application/json");

                HttpResponse httpRes = httpClient.execute(httpRequest);
                HttpEntity httpEntity = httpRes.getEntity();
                InputStream inputStream = httpEntity.getContent();
                BufferedReader bufferedReader = null;
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;

                // Lines are joined without separators, so a reply spread over lines becomes one
                // string.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line);
                    strServerResponse = stringBuilder.toString();
                }
                inputStream.close();
                Log.e("Server Response", strServerResponse);

                // PARSE RESPONSE AND HANDLING EXCEPTION
                if (strServerResponse != null) {
                    JSONObject jsonObj;
                    try {
                        jsonObj = new JSONObject(strServerResponse);

                        String DataStatus = jsonObj.getString("status");

                        System.out.println(DataStatus);
                        // Case-insensitive match. Example: status "success" with data.timeStamp
                        // "X" sets timeStamp to "X"; a missing timeStamp key gives "" through
                        // optString, which differs from the saved stamp and so starts the
                        // download.
                        if (DataStatus.equalsIgnoreCase("SUCCESS")) {

                            JSONObject jsonObject = jsonObj.getJSONObject("data");
                            timeStamp = jsonObject.optString("timeStamp");

                            System.out.println("timeStamp : " + timeStamp);

                        } else {
                            // Failure branch: error_code is parsed to an int into error_id and
                            // error_message is stored; timeStamp is not changed.
                            JSONObject mainDataObject = jsonObj.getJSONObject("error");
                            String error_code = mainDataObject.optString("error_code");
                            error_id = Integer.parseInt(error_code);
                            error_message = mainDataObject.optString("error_message");
                            System.out.print(error_code);
                        }


                    } catch (JSONException e1) {
                        // An empty or malformed reply (such as the initial "") throws here; the
                        // trace is printed and timeStamp keeps its earlier value.
                        e1.printStackTrace();

                    }

                } else {
                    Log.e("ServiceHandler", "Couldn't get any data from the url");
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // No result is passed on; onPostExecute relies on the timeStamp field instead.
            return null;
        }
    }

}
