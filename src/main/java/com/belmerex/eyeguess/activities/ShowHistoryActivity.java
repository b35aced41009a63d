/*
 * Lists the stored history of celebrities in a two-column grid. onCreate binds the RecyclerView,
 * then loadData opens the SQLite helper and reads the history list. When it has entries, a
 * GridLayoutManager and HistoryAdapter are attached; an empty list only shows a short toast and
 * leaves the grid without an adapter.
 */
package com.belmerex.eyeguess.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.adapter.HistoryAdapter;
import com.belmerex.eyeguess.database.SQLiteDB;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.util.MusicManager;

import java.util.ArrayList;

public class ShowHistoryActivity extends AppCompatActivity {

    private RecyclerView gridView;
    HistoryAdapter adapter;
    SQLiteDB sqLiteDB;
    ArrayList<Celebrity> celebrityArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_history);

        initView();
        loadData();
    }


    public void initView() {
        gridView = (RecyclerView) findViewById(R.id.gridview_history);
    }


    public void loadData() {

        sqLiteDB = new SQLiteDB(this);
        // The helper is opened before getHistory is called and stays in a field.
        sqLiteDB.open();
        celebrityArrayList = sqLiteDB.getHistory();

        if (celebrityArrayList.size() > 0) {

            final int numberOfColumns = 2;
            gridView.setLayoutManager(new GridLayoutManager(this, numberOfColumns));
            adapter = new HistoryAdapter(this, celebrityArrayList);
            gridView.setAdapter(adapter);

        } else {
            Toast.makeText(getApplicationContext(), "No History", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // MusicManager.release runs after the superclass teardown each time this screen is
        // destroyed.
        MusicManager.release();
    }
}
