/*
 * Landing screen that routes the user by launch state and otherwise shows saved celebrity history
 * in a two-column grid under a banner ad. A flag in default preferences separates the first launch
 * from later ones. The first launch seeds the life count and opens group selection. Later launches
 * read history through the SQLite helper. onRestart and onResume reload that history so the grid
 * reflects games played while away, and the Play button opens MainActivity.
 */
package com.belmerex.eyeguess.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.adapter.HistoryAdapter;
import com.belmerex.eyeguess.database.SQLiteDB;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class DashBoardActivity extends AppCompatActivity implements View.OnClickListener {
    private Button btnPlay;
    private RecyclerView gridView;
    HistoryAdapter adapter;
    private AdView mAdView;
    SQLiteDB sqLiteDB;
    ArrayList<Celebrity> celebrityArrayList;
    /**
     * Read once in onCreate; onResume relies on it to know whether setBtnHistory built the
     * adapter.
     */
    boolean previouslyStarted;

    /**
     * The same private file GroupActivity uses for its group choices, so both screens read and
     * write one store.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        previouslyStarted = prefs.getBoolean(getString(R.string.pref_previously_started), false);
        sqLiteDB = new SQLiteDB(this);
        initView();

        // First launch: the flag is stored before leaving so this branch runs only once, Life is
        // seeded with "10", and group selection opens; commit writes synchronously. This activity
        // is not finished, so it stays under GroupActivity in the back stack.
        if (!previouslyStarted) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(getString(R.string.pref_previously_started), Boolean.TRUE);
            edit.commit();
            sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("Life", "10");
            editor.commit();
            Intent i = new Intent(DashBoardActivity.this, GroupActivity.class);
            startActivity(i);
        } else {
            sqLiteDB.open();
            celebrityArrayList = sqLiteDB.getHistory();
            // With no history there is nothing to list, so the user goes straight to MainActivity
            // and this screen is removed from the back stack.
            if (celebrityArrayList.size() == 0) {
                Intent i = new Intent(DashBoardActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            } else {
                setBtnHistory();
            }
        }
    }

    /**
     * Builds a new adapter over celebrityArrayList each call, replacing any earlier one; called
     * from onCreate and again from onRestart.
     */
    public void setBtnHistory() {

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        gridView.setLayoutManager(mLayoutManager);
        adapter = new HistoryAdapter(this, celebrityArrayList);
        gridView.setAdapter(adapter);
    }

    /**
     * Reloads history on return from another activity, since entries may have been added
     * meanwhile; onResume still runs after this and refreshes the list again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sqLiteDB.open();
        celebrityArrayList = sqLiteDB.getHistory();
        setBtnHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on a first launch, because onCreate then never reaches setBtnHistory and no
        // adapter exists.
        if (previouslyStarted) {
            adapter.updateList(sqLiteDB.getHistory());
            adapter.notifyDataSetChanged();
        }
    }

    private void initView() {

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

        btnPlay = (Button) findViewById(R.id.play);
        gridView = (RecyclerView) findViewById(R.id.gridview_history);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        btnPlay.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            Intent i = new Intent(DashBoardActivity.this, MainActivity.class);
            startActivity(i);
        }
    }
}
