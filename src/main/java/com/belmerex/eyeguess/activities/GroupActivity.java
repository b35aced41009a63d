/*
 * Settings screen where the player picks one main group with three radio buttons and any number of
 * subgroups with checkboxes built from the database's group rows. Saved choices from the MyPrefs
 * file preset the controls, and subCategories tracks the ids as boxes toggle. Submit writes back
 * the group id and either "0" for all or a comma-separated list of ids. onCreate also runs
 * ImageLoader.copyAssets and loads history, whose size decides where submit goes next.
 */
package com.belmerex.eyeguess.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.database.SQLiteDB;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.pojo.Groups;
import com.belmerex.eyeguess.util.images.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    RadioButton btnInternational, btnDesi, btnMixed;
    Button btnSubmit;
    CheckBox checkBox, checkBoxAll;
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    LinearLayout linearMain;
    /**
     * Stays "1" until saveGroup reads the checked radio button; it is then sent as the
     * SelectedGroup extra on submit.
     */
    String selectedGroup = "1";
    SQLiteDB sqLiteDB;
    ArrayList<Groups> groupsArrayList;
    /**
     * Checked subgroup ids as strings, seeded from saved preferences in initView and updated by
     * onCheckedChanged; getSubgroups joins them in insertion order.
     */
    ArrayList<String> subCategories = new ArrayList<>();
    ArrayList<Celebrity> celebrityArrayList;
    /**
     * Non-null only when the starting intent carried a "flag" extra; on submit it picks
     * MainActivity instead of reopening this screen.
     */
    String flag;
    ImageButton btnPrivary, btnShareApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        flag = getIntent().getStringExtra("flag");

        sqLiteDB = new SQLiteDB(this);
        sqLiteDB.open();
        // Loaded before the UI is built so onClick can branch on whether any history exists.
        celebrityArrayList = sqLiteDB.getHistory();

        ImageLoader imageLoader = new ImageLoader(this);
        imageLoader.copyAssets();

        groupsArrayList = sqLiteDB.getGroups();
        initView();
    }

    private void initView() {
        btnInternational = (RadioButton) findViewById(R.id.international);
        btnDesi = (RadioButton) findViewById(R.id.desi);
        btnMixed = (RadioButton) findViewById(R.id.mixed);
        btnSubmit = (Button) findViewById(R.id.submit);
        linearMain = (LinearLayout) findViewById(R.id.linearMain);
        checkBoxAll = (CheckBox) findViewById(R.id.all);
        btnPrivary = (ImageButton) findViewById(R.id.privaryPolicy);
        btnShareApp = (ImageButton) findViewById(R.id.shareApp);

        btnInternational.setOnClickListener(this);
        btnDesi.setOnClickListener(this);
        btnMixed.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnPrivary.setOnClickListener(this);
        btnShareApp.setOnClickListener(this);

        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The "1" defaults apply when nothing was saved yet: the first radio button is checked and
        // the subgroup with id 1 is preselected.
        String subGroups = sharedpreferences.getString("SelectedSubGroup", "1");
        String group = sharedpreferences.getString("SelectedGroup", "1");
        if (group.equals("1")) {
            btnInternational.setChecked(true);
        }
        if (group.equals("2")) {
            btnDesi.setChecked(true);
        }
        if (group.equals("3")) {
            btnMixed.setChecked(true);
        }
        // For example, a saved value of "4,7" becomes ["4","7"]; a first entry of "0" means every
        // subgroup is selected.
        List<String> options = Arrays.asList(subGroups.split(","));
        // Rows before index 3 get no checkbox, and neither does a subgroup named Politics.
        for (int i = 3; i < groupsArrayList.size(); i++) {
            if (!groupsArrayList.get(i).getSubGroupName().equals("Politics")) {
                checkBox = new CheckBox(this);
                // The numeric group id becomes the view id and is what gets saved, so getGroupId
                // must parse as an int.
                checkBox.setId(Integer.parseInt(groupsArrayList.get(i).getGroupId()));
                checkBox.setText(groupsArrayList.get(i).getSubGroupName());
                // States are set before the listeners below are attached, so these setChecked
                // calls do not reach onCheckedChanged; that is why matching ids are added to
                // subCategories by hand. Example: with saved "4,7", the row with id "7" is checked
                // and "7" is added. In the "0" case subCategories stays empty, since checking All
                // already saves "0".
                if (options.get(0).equals("0")) {
                    checkBoxAll.setChecked(true);
                    checkBox.setChecked(true);
                } else {
                    checkBoxAll.setChecked(false);
                    for (int j = 0; j < options.size(); j++) {
                        if (groupsArrayList.get(i).getGroupId().equals(options.get(j))) {
                            checkBox.setChecked(true);
                            subCategories.add("" + checkBox.getId());
                        }
                    }
                }

                checkBox.setOnCheckedChangeListener(this);
                checkBoxAll.setOnCheckedChangeListener(this);
                linearMain.addView(checkBox);
            }
        }
    }

    /**
     * Toggling the box labelled All gives the first size minus 4 children of linearMain the same
     * state; each child that changes re-enters this method and adds or removes its own id. The
     * toggled view's id is then added when checked, or one matching entry is removed when
     * unchecked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final String checkedText = "" + buttonView.getId();
        if (buttonView.getText().equals("All")) {
            if (isChecked) {
                for (int i = 0; i < groupsArrayList.size() - 4; i++) {
                    final CheckBox child = (CheckBox) linearMain.getChildAt(i);
                    child.setChecked(true);
                }
            } else {
                for (int i = 0; i < groupsArrayList.size() - 4; i++) {
                    final CheckBox child = (CheckBox) linearMain.getChildAt(i);
                    child.setChecked(false);
                }
            }

        }
        if (isChecked) {
            subCategories.add(checkedText);
        } else {
            subCategories.remove(checkedText);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.privaryPolicy) {
            Intent i = new Intent(this, PrivacyActivity.class);
            startActivity(i);
        }
        if (v.getId() == R.id.shareApp) {
            share();
        }
        // Choices are saved first. With empty history the user goes to MainActivity; otherwise
        // flag chooses between MainActivity and a fresh copy of this screen. Every path finishes
        // this instance.
        if (v.getId() == R.id.submit) {
            saveGroup();
            if (celebrityArrayList.size() == 0) {
                Intent i = new Intent(GroupActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            } else {
                if (flag != null) {
                    Intent i = new Intent(GroupActivity.this, MainActivity.class);
                    i.putExtra("SelectedGroup", selectedGroup);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(GroupActivity.this, GroupActivity.class);
                    i.putExtra("SelectedGroup", selectedGroup);
                    startActivity(i);
                    finish();
                }
            }
        }
    }

    /**
     * If no radio button is checked, selectedGroup keeps its current value. commit writes
     * synchronously, so both values are stored before the next activity starts.
     */
    private void saveGroup() {
        if (btnInternational.isChecked()) {
            selectedGroup = "1";
        } else if (btnDesi.isChecked()) {
            selectedGroup = "2";
        } else if (btnMixed.isChecked()) {
            selectedGroup = "3";
        }
        String selectedSubGroup = getSubgroups();
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("SelectedGroup", selectedGroup);
        editor.putString("SelectedSubGroup", selectedSubGroup);
        editor.commit();

    }

    /**
     * Example: with All unchecked and subCategories ["4","7"] the result is "4,7"; with All
     * unchecked and nothing selected it returns null.
     */
    public String getSubgroups() {
        String subgroup = null;
        // "0" stands for all subgroups; otherwise a comma-separated list of ids
        if (checkBoxAll.isChecked()) {
            subgroup = "0";
        } else {
            for (int i = 0; i < subCategories.size(); i++) {
                if (subgroup != null) {
                    subgroup = subgroup + "," + subCategories.get(i);
                } else {
                    subgroup = subCategories.get(i);
                }
            }
        }
        return subgroup;
    }

    /**
     * Sends a plain-text store link through the system chooser; any exception raised while
     * building or starting the intent is ignored.
     */
    public void share() {
        try {
            final Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_SUBJECT, "Eye Guess - Celebrity");

            String sAux = "\n";
            sAux = sAux + "https://play.google.com/store/apps/details?id=com.belmerex.eyeguess \n\n";
            i.putExtra(Intent.EXTRA_TEXT, sAux);

            startActivity(Intent.createChooser(i, "choose one"));
        } catch (Exception e) {

        }
    }

}
