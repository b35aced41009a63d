/*
 * Detail screen for one celebrity: a stored picture, the name and summary, and a row of icons that
 * each open one of the celebrity's links. Its data comes only from the fragment arguments: a
 * serialized Celebrity under "celebrity" and a string under "name". onCreateView reads the
 * arguments and binds the views from the inflated layout. Then onActivityCreated calls
 * showCelebrityInfo to fill them and attach listeners, so that order is required. Taps go through
 * onClick, which maps each icon id to a link getter and passes the link to show.
 */
package com.belmerex.eyeguess.fragments;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.util.images.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShowHistoryDetailsFragment extends Fragment implements View.OnClickListener {
    Celebrity celebrity;

    ImageView tvOfficialWebsite, tvFb, tvTwitter, tvYoutube, tvWiki, tvImdb, tvInstagram;
    CircleImageView linear;
    TextView tvName, tvSummary;
    String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both argument keys must be present. A missing Bundle or celebrity fails right away,
        // since the log line below dereferences celebrity.
        celebrity = (Celebrity) getArguments().getSerializable("celebrity");
        name= getArguments().getString("name");
        Log.e("ShowHistoryDetails",name+"   "+celebrity.getCelebrityTwitterLink());
        View rootView = inflater.inflate(R.layout.fragment_show_history_details, container, false);

        // Views come from rootView, not the activity, because the fragment's view is not attached
        // yet while onCreateView runs.
        linear=(CircleImageView) rootView.findViewById(R.id.linear);
        tvName=(TextView) rootView.findViewById(R.id.name);
        tvSummary=(TextView) rootView.findViewById(R.id.summary);
        tvOfficialWebsite = (ImageView) rootView.findViewById(R.id.officialWedsite);
        tvFb = (ImageView) rootView.findViewById(R.id.fblink);
        tvTwitter=(ImageView) rootView.findViewById(R.id.twitterlink);
        tvYoutube=(ImageView) rootView.findViewById(R.id.youtubelink);
        tvWiki=(ImageView) rootView.findViewById(R.id.wikilink);
        tvImdb=(ImageView) rootView.findViewById(R.id.imdblink);
        tvInstagram=(ImageView) rootView.findViewById(R.id.instagramlink);


        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        showCelebrityInfo();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        linear=(CircleImageView) getActivity().findViewById(R.id.linear);
        tvName=(TextView) getActivity().findViewById(R.id.name);
        tvSummary=(TextView) getActivity().findViewById(R.id.summary);
        tvOfficialWebsite = (ImageView) getActivity().findViewById(R.id.officialWedsite);
        tvFb = (ImageView) getActivity().findViewById(R.id.fblink);
        tvTwitter=(ImageView) getActivity().findViewById(R.id.twitterlink);
        tvYoutube=(ImageView) getActivity().findViewById(R.id.youtubelink);
        tvWiki=(ImageView) getActivity().findViewById(R.id.wikilink);
        tvImdb=(ImageView) getActivity().findViewById(R.id.imdblink);
        tvInstagram=(ImageView) getActivity().findViewById(R.id.instagramlink);
    }



    public void showCelebrityInfo(){
        ImageLoader imageLoader=new ImageLoader(getActivity());
        // The picture is looked up by the "name" argument, not by any Celebrity field, and a new
        // ImageLoader is built on each call.
        Bitmap bitmap=imageLoader.loadImageFromStorage("",name);
        linear.setImageBitmap(bitmap);
        tvName.setText(celebrity.getCelebrityName());
        tvSummary.setText(celebrity.getCelebritySummary());

        tvOfficialWebsite.setOnClickListener(this);
        // The summary gets this listener too, but onClick has no branch for its id, so tapping it
        // does nothing.
        tvSummary.setOnClickListener(this);
        tvFb.setOnClickListener(this);
        tvTwitter.setOnClickListener(this);
        tvYoutube.setOnClickListener(this);
        tvWiki.setOnClickListener(this);
        tvImdb.setOnClickListener(this);
        tvInstagram.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The branches are independent ifs, and a view has one id, so at most one matches. Any
        // getter may return null, which show ignores.
        if(v.getId()==R.id.officialWedsite){
            show(celebrity.getCelebrityOfficialWebsite());
        }

        if(v.getId()==R.id.fblink){
            show(celebrity.getCelebrityFbLink());
        }

        if(v.getId()==R.id.twitterlink){
            show(celebrity.getCelebrityTwitterLink());
        }

        if(v.getId()==R.id.youtubelink){
            show(celebrity.getCelebrityYoutubeLink());
        }

        if(v.getId()==R.id.wikilink){
            show(celebrity.getCelebrityWikiLink());
        }

        if(v.getId()==R.id.imdblink){
            show(celebrity.getCelebrityImdbLink());
        }

        if(v.getId()==R.id.instagramlink){
            show(celebrity.getCelebrityInstagram());
        }
    }

    /**
     * Opens the link through ACTION_VIEW, limited to browsable handlers. A missing link, or one
     * that no app can handle, opens nothing.
     */
    public void show(String url){
        if(url==null){
            return;
        }
        Intent intent=new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Uri.parse does not throw on malformed text, so a bad link is passed to startActivity as
        // is.
        intent.setData(Uri.parse(url));
        try{
            startActivity(intent);
        }catch(ActivityNotFoundException e){
            e.printStackTrace();
        }
    }
}
