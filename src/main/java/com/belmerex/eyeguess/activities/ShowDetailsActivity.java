/*
 * Shows one celebrity's detail screen from the Celebrity object and name passed in the launching
 * Intent, then offers a link for each web or social address that is set. onCreate reads the
 * extras, binds views in initView and fills picture, name, summary and credits in
 * showCelebrityInfo. It then checks seven link fields: each usable one makes its icon visible and
 * adds an entry to a list. The size of that list picks the layout: more than five entries use a
 * GridView with an adapter, otherwise the row of icons stays. onClick sends icon taps through show
 * to WebActivity, and the play button goes to MainActivity.
 */
package com.belmerex.eyeguess.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.adapter.CelebrityInfoAdapter;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.util.images.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ShowDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    TextView tvName;
    TextView tvSummary;
    TextView tvImageBy;
    ImageView tvOfficialWebsite;

    ImageView tvInstagram;
    ImageView tvImdb;
    ImageView tvWiki;
    ImageView tvYoutube;
    ImageView tvTwitter;
    ImageView tvFb;

    /**
     * Circular view that receives the bitmap loaded from storage in showCelebrityInfo.
     */
    CircleImageView linear;
    /**
     * Value of the "name" extra, used as the key for the stored picture rather than for display.
     */
    String name;
    Celebrity celebrity ;
    GridView celebrityGridView;
    LinearLayout celebrityInfo;
    Button btnPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_details);

        // Both extras are read before showCelebrityInfo and the link checks, which call methods on
        // celebrity.
        name = getIntent().getStringExtra("name");
        celebrity= (Celebrity) getIntent().getSerializableExtra("Celebrity");

        // initView must run first: showCelebrityInfo and the visibility calls below use view
        // fields that stay null until they are found.
        initView();
        showCelebrityInfo();

        // Gets one entry per usable link, in the order of the checks below (Instagram first,
        // website last), so it holds at most seven.
        ArrayList<Celebrity> arrayGridViewList=new ArrayList<>();

        // A link counts only when it is non-null, non-empty and not the literal text "null"; then
        // its icon is made visible and a Celebrity entry carries the URL, a label and a drawable
        // id for the grid.
        if(celebrity.getCelebrityInstagram()!= null && !celebrity.getCelebrityInstagram().isEmpty() && !celebrity.getCelebrityInstagram().equals("null")) {
            tvInstagram.setVisibility(View.VISIBLE);

            Celebrity celebrity1 = new Celebrity();
            celebrity1.setUrl(celebrity.getCelebrityInstagram());
            celebrity1.setCelebrityName("Instagram");
            celebrity1.setImageId(R.drawable.instagram);

            arrayGridViewList.add(celebrity1);
        }

        if(celebrity.getCelebrityImdbLink()!= null && !celebrity.getCelebrityImdbLink().isEmpty() && !celebrity.getCelebrityImdbLink().equals("null")) {
            tvImdb.setVisibility(View.VISIBLE);

            Celebrity celebrity1 = new Celebrity();
            celebrity1.setUrl(celebrity.getCelebrityImdbLink());
            celebrity1.setCelebrityName("Imdb");
            celebrity1.setImageId(R.drawable.imdb);
            arrayGridViewList.add(celebrity1);
        }

        if(celebrity.getCelebrityWikiLink()!= null && !celebrity.getCelebrityWikiLink().isEmpty() && !celebrity.getCelebrityWikiLink().equals("null"))
        {
            tvWiki.setVisibility(View.VISIBLE);
            Celebrity celebrity1 = new Celebrity();
            celebrity1.setUrl(celebrity.getCelebrityWikiLink());
            celebrity1.setCelebrityName("Wiki");
            celebrity1.setImageId(R.drawable.wikipedia);
            arrayGridViewList.add(celebrity1);
        }

        if(celebrity.getCelebrityYoutubeLink()!= null && !celebrity.getCelebrityYoutubeLink().isEmpty() && !celebrity.getCelebrityYoutubeLink().equals("null")) {
            tvYoutube.setVisibility(View.VISIBLE);


            Celebrity celebrity1 = new Celebrity();
            celebrity1.setUrl(celebrity.getCelebrityYoutubeLink());
            celebrity1.setCelebrityName("Youtube");
            celebrity1.setImageId(R.drawable.youtube);
            arrayGridViewList.add(celebrity1);
        }

        if(celebrity.getCelebrityTwitterLink() != null && !celebrity.getCelebrityTwitterLink().isEmpty() && !celebrity.getCelebrityTwitterLink().equals("null")) {
            tvTwitter.setVisibility(View.VISIBLE);

            Celebrity celebrity1 = new Celebrity();
            celebrity1.setUrl(celebrity.getCelebrityTwitterLink());
            celebrity1.setCelebrityName("Twitter");
            celebrity1.setImageId(R.drawable.twitter);
            arrayGridViewList.add(celebrity1);

        }

        if(celebrity.getCelebrityFbLink()!= null && !celebrity.getCelebrityFbLink().isEmpty() && !celebrity.getCelebrityFbLink().equals("null")) {
            tvFb.setVisibility(View.VISIBLE);


            Celebrity celebrity1 = new Celebrity();
            celebrity1.setUrl(celebrity.getCelebrityFbLink());
            celebrity1.setCelebrityName("Fb");
            celebrity1.setImageId(R.drawable.facebook);
            arrayGridViewList.add(celebrity1);
        }

        if(celebrity.getCelebrityOfficialWebsite()!= null && !celebrity.getCelebrityOfficialWebsite().isEmpty() && !celebrity.getCelebrityOfficialWebsite().equals("null")) {
            tvOfficialWebsite.setVisibility(View.VISIBLE);
            
            Celebrity celebrity1 = new Celebrity();
            celebrity1.setUrl(celebrity.getCelebrityOfficialWebsite());
            celebrity1.setCelebrityName("Website");
            celebrity1.setImageId(R.drawable.website);
            arrayGridViewList.add(celebrity1);
        }
        

        // Example: all seven links set gives size 7, above 5, so the grid gets the adapter and the
        // icon row is gone; five links give size 5, so the grid is hidden and the row shows only
        // the five icons made visible above.
        if(arrayGridViewList.size()>5)
        {
            celebrityGridView.setVisibility(View.VISIBLE);
            celebrityInfo.setVisibility(View.GONE);

            celebrityGridView.setAdapter(new CelebrityInfoAdapter(this, arrayGridViewList));
        }
        else
        {
            celebrityGridView.setVisibility(View.GONE);
            celebrityInfo.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The play button gets its listener here; the link icons get theirs in showCelebrityInfo.
     */
    private void initView() {
        linear = (CircleImageView) findViewById(R.id.linear);
        tvName = (TextView) findViewById(R.id.name);
        tvImageBy = (TextView) findViewById(R.id.imageby);
        tvSummary = (TextView) findViewById(R.id.summary);

        tvOfficialWebsite = (ImageView) findViewById(R.id.officialWedsite);
        tvFb = (ImageView) findViewById(R.id.fblink);
        tvTwitter = (ImageView) findViewById(R.id.twitterlink);
        tvYoutube = (ImageView) findViewById(R.id.youtubelink);
        tvWiki = (ImageView) findViewById(R.id.wikilink);
        tvImdb = (ImageView) findViewById(R.id.imdblink);
        tvInstagram = (ImageView) findViewById(R.id.instagramlink);

        celebrityGridView=(GridView)findViewById(R.id.celebrityGridView);
        celebrityInfo=(LinearLayout)findViewById(R.id.celebrityInfo);

        btnPlay=(Button)findViewById(R.id.play);
        btnPlay.setOnClickListener(this);
    }

    public void showCelebrityInfo() {

        ImageLoader imageLoader = new ImageLoader(this);
        // The bitmap is read with an empty first argument and the name extra, and the result goes
        // straight into the circular view.
        Bitmap bitmap = imageLoader.loadImageFromStorage("", name);

        linear.setImageBitmap(bitmap);
        tvName.setText(celebrity.getCelebrityName());
        tvSummary.setText(celebrity.getCelebritySummary());

        // The credits line is written only for non-empty text; otherwise tvImageBy keeps whatever
        // the layout gives it.
        if (!celebrity.getCelebrityImageBy().equals("")) {
            tvImageBy.setText("credits : " + celebrity.getCelebrityImageBy());
        }


        // Every listener is this activity, so onClick tells the views apart by their ids.
        tvOfficialWebsite.setOnClickListener(this);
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
        // Each id matches at most one of these checks, so a click triggers a single action.
        if (v.getId() == R.id.officialWedsite) {
            show(celebrity.getCelebrityOfficialWebsite());
        }
        if (v.getId() == R.id.fblink) {
            show(celebrity.getCelebrityFbLink());
        }
        if (v.getId() == R.id.twitterlink) {
            show(celebrity.getCelebrityTwitterLink());
        }
        if (v.getId() == R.id.youtubelink) {
            show(celebrity.getCelebrityYoutubeLink());
        }
        if (v.getId() == R.id.wikilink) {
            show(celebrity.getCelebrityWikiLink());
        }
        if (v.getId() == R.id.imdblink) {
            show(celebrity.getCelebrityImdbLink());
        }
        if (v.getId() == R.id.instagramlink) {
            show(celebrity.getCelebrityInstagram());
        }

        // Play opens MainActivity and finishes this screen, so Back does not return to the
        // details.
        if (v.getId() == R.id.play) {


            Intent i = new Intent(this,MainActivity.class);
            startActivity(i);
            finish();
        }

    }

    /**
     * Opens WebActivity with the link under the "url" extra; this activity is not finished, so
     * Back comes back here.
     */
    public void show(String url) {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }
}
