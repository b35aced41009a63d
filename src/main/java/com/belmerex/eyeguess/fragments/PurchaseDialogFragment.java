/*
 * Dialog with three buttons: watch a video, open a purchase screen, or close. What happens on
 * close depends on a stored life count. The host activity must implement VideoAdListener, which
 * onAttach checks, and the video button only forwards to it. The count is the string "Life" in the
 * "MyPrefs" preferences, and both onClick and onDestroyView read it with parseInt, so a stored
 * value that is not an integer throws there.
 */
package com.belmerex.eyeguess.fragments;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.activities.DashBoardActivity;
import com.belmerex.eyeguess.activities.PurchaseActivity;

public class PurchaseDialogFragment extends DialogFragment implements View.OnClickListener {
    Button btnWatchVideo, btnPurchaseLife;
    Button dismiss;

    /**
     * Callback the host activity implements to play an ad; onAttach enforces the cast.
     */
    public interface VideoAdListener {
        void showAd();
    }

    VideoAdListener videoAdListener;

    public static final String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedpreferences;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_get_life_dialog, container);
        getDialog().setTitle("Simple Dialog");
        dismiss = (Button) rootView.findViewById(R.id.dismiss);
        btnWatchVideo = (Button) rootView.findViewById(R.id.video);
        btnPurchaseLife = (Button) rootView.findViewById(R.id.purchase);

        dismiss.setOnClickListener(this);
        btnWatchVideo.setOnClickListener(this);
        btnPurchaseLife.setOnClickListener(this);
        // Taps outside the dialog no longer close it, though the back key can still cancel it.
        getDialog().setCanceledOnTouchOutside(false);
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // A host that does not implement the interface fails here at attach time, with its
            // class named in the message, instead of later at the first video tap.
            videoAdListener=(VideoAdListener)activity;
        }catch(ClassCastException e){
            throw new ClassCastException(activity.toString()+"must implement"+VideoAdListener.class.getSimpleName());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the reference so the fragment holds no activity after detaching.
        videoAdListener=null;
    }

    @Override
    public void onClick(View v) {

        if(v.getId()==R.id.dismiss){
            sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
            // With no stored entry, the default "0" counts as no lives.
            String restoredLife = sharedpreferences.getString("Life", "0");
            if(Integer.parseInt(restoredLife)>0){
                dismiss();
            }else{
                dismiss();
                // CLEAR_TOP reuses a DashBoardActivity already in the task and closes the
                // activities above it.
                Intent i=new Intent(getActivity(),DashBoardActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }

        }

        if(v.getId()==R.id.video)
        {
            videoAdListener.showAd();
        }
        if(v.getId()==R.id.purchase)
        {
            Intent i = new Intent(getActivity(), PurchaseActivity.class);
            startActivity(i);
            // Must come right after startActivity so these two animations apply to that launch.
            getActivity().overridePendingTransition(R.anim.slide_out_up, R.anim.slide_in_up);
            dismiss();
        }

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The count is read again at teardown, so the decision uses the value stored at that
        // moment, not one from an earlier click.
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String restoredLife = sharedpreferences.getString("Life", "0");

        // Zero or fewer lives finishes the host activity whenever this view is torn down,
        // whichever way the dialog was closed, but not when the host is only being recreated,
        // e.g. on rotation.
        if(Integer.parseInt(restoredLife)<=0 && !getActivity().isChangingConfigurations()){
            dismiss();
            getActivity().finish();
        }
    }
}
