/*
 * Shows the privacy policy screen by inflating its fixed layout; the activity has no other logic.
 */
package com.belmerex.eyeguess.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.belmerex.eyeguess.R;

public class PrivacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
    }
}
