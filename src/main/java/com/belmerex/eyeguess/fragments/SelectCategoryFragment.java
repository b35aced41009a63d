/*
 * Category picker with three buttons. Each button stores its group name under "SelectedGroup" in
 * the "MyPrefs" preferences and then finishes the host activity, leaving the choice in preferences
 * for other code to read. The buttons are found and wired in onActivityCreated, after the
 * fragment's view exists.
 */
package com.belmerex.eyeguess.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belmerex.eyeguess.R;

public class SelectCategoryFragment extends Fragment implements View.OnClickListener{
    Button btnInternational, btnDesi, btnMixed;

    /**
     * Same file name as PurchaseDialogFragment uses, so both work on one preferences file.
     */
    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        View rootView = inflater.inflate(R.layout.fragment_category, container, false);


        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The buttons are looked up through the activity, so this runs once the view is attached.
        initView();
    }

    private void initView() {
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // This activity-wide lookup finds the buttons only because the fragment's view is already
        // part of the activity's hierarchy.
        btnInternational = (Button) getActivity().findViewById(R.id.international);
        btnDesi = (Button) getActivity().findViewById(R.id.desi);
        btnMixed = (Button) getActivity().findViewById(R.id.mixed);
        btnInternational.setOnClickListener(this);
        btnDesi.setOnClickListener(this);
        btnMixed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.international){

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("SelectedGroup", "international");
            // commit writes synchronously, so the choice is stored before finish() starts closing
            // the activity.
            editor.commit();
            getActivity().finish();

        }

        if(v.getId()==R.id.desi){

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("SelectedGroup", "desi");
            editor.commit();
            getActivity().finish();

        }

        if(v.getId()==R.id.mixed){
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("SelectedGroup", "mixed");
            editor.commit();
            getActivity().finish();
        }
    }
}
