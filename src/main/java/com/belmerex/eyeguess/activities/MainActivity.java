/*
 * Runs the guessing screen: it loads the next question for the selected group and subgroup from
 * SQLiteDB, shows the celebrity picture with an option grid, and after a correct answer plays a
 * timed reveal that ends in the celebrity info panel. Lives are kept as text under "Life" in the
 * MyPrefs preferences and re-read through setLife() before each decision. When lives reach zero,
 * noLife() opens the purchase dialog. A watched rewarded video adds one life, and interstitials
 * appear on the lives button and after repeated next taps. Timing is chained by background threads
 * that sleep and then post work back to the UI thread.
 */
package com.belmerex.eyeguess.activities;

import android.animation.AnimatorSet;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.adapter.CelebrityInfoAdapter;
import com.belmerex.eyeguess.adapter.OptionsAdapter;
import com.belmerex.eyeguess.database.SQLiteDB;
import com.belmerex.eyeguess.fragments.PurchaseDialogFragment;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.pojo.Images;
import com.belmerex.eyeguess.pojo.Questions;
import com.belmerex.eyeguess.service.ImageDownloadService;
import com.belmerex.eyeguess.util.MusicManager;
import com.belmerex.eyeguess.util.images.ImageLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One instance serves as click handler, animation listener, answer callback for OptionsAdapter, ad
 * request target for PurchaseDialogFragment and rewarded video listener, so all of these events
 * land in the same state.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, Animation.AnimationListener, OptionsAdapter.ChangedData, PurchaseDialogFragment.VideoAdListener, RewardedVideoAdListener {

    GridView optionsView;
    AnimatorSet set;
    Animation animMoveTop, animMoveBottom;
    Animation animMove;
    Animation animTransfer;
    ImageView linear, linear1;
    TextView tvLife, tvName, tvImageBy, tvSummary;
    ImageView imgTop, imgBottom;
    ImageView imageTop, imageBottom;
    ImageButton btnChangeCategory, btnLife, btnVolumeOff, btnVolumeOn;
    LinearLayout linearInfo, celebrityInfo;
    Button btnNext;
    ImageView tvImdb, tvWiki, tvInstagram, tvOfficialWebsite, tvFb, tvTwitter, tvYoutube;
    GridView celebrityGridView;
    SQLiteDB sqLiteDB;
    SharedPreferences sharedpreferences;
    /**
     * Names the preferences file that holds "Life", "SelectedGroup" and "SelectedSubGroup".
     */
    public static final String MyPREFERENCES = "MyPrefs";
    /**
     * Lives as stored text, refreshed by setLife() and parsed with Integer.parseInt wherever a
     * decision is made, so the stored value must be numeric text.
     */
    String restoredLife;
    ArrayList<Celebrity> celebrityArrayList;
    /**
     * The celebrity for the question on screen. setUpNext() replaces it, and the reveal, the info
     * panel and the link clicks all read it.
     */
    Celebrity currentCelebrity;
    Questions question;
    private InterstitialAd mInterstitialAd;
    /**
     * Counts next taps since the last interstitial was shown. It is reset only when an ad is
     * actually shown.
     */
    private int count = 0;
    FragmentManager fm;
    String url = "http://company.example/";
    /**
     * Set only by noLife(). onRewardedVideoAdClosed() uses a null value to tell that the dialog
     * was opened from initView() instead.
     */
    PurchaseDialogFragment dialogFragment;
    private AdView mAdView;
    private RewardedVideoAd mAd;

    @Override
    public void change(boolean isCorrect) {

        if (isCorrect) {
            setLife();

            // The reveal starts 200 ms later on the UI thread. With the 200 ms delay inside
            // revealAnswer(), the transition begins about 400 ms after the answer.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        // If the sleep is interrupted, the reveal simply runs early. It is still
                        // posted to the UI thread.
                        Thread.sleep(200);
                    } catch (InterruptedException e) {

                    }
                    MainActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            revealAnswer();
                        }
                    });
                }

            };
            thread.start();

        } else {
            // A wrong answer re-reads the count and opens the purchase dialog at zero or below,
            // for example when the stored "Life" is "0".
            setLife();
            if (Integer.parseInt(restoredLife) <= 0)
                noLife();
        }
    }

    private boolean continueMusic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The database must be opened before service() and initView(), because both query it and
        // initView() may go straight into setUpNext().
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sqLiteDB = new SQLiteDB(this);
        sqLiteDB.open();
        service();
        initView();

        // The banner loads once here. The interstitial and the rewarded video are requested up
        // front so they can be ready when a later tap calls isLoaded().
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The rewarded video instance reports to this activity, so onRewarded() and
        // onRewardedVideoAdClosed() below receive its events.
        mAd = MobileAds.getRewardedVideoAdInstance(this);
        mAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    @Override
    protected void onResume() {
        // Lives are re-read on every resume because a reward may have changed the stored count
        // while another screen was in front.
        super.onResume();

        setLife();
        continueMusic = false;

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Sound defaults to on when the preference was never written. The visible button reflects
        // the current state, and tapping it switches the state.
        boolean soundOn = prefs.getBoolean(getString(R.string.sound), true);
        if (soundOn) {
            btnVolumeOff.setVisibility(View.GONE);
            btnVolumeOn.setVisibility(View.VISIBLE);
            MusicManager.start(MainActivity.this, 0);
        } else {
            btnVolumeOff.setVisibility(View.VISIBLE);
            btnVolumeOn.setVisibility(View.GONE);
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses music unless continueMusic is true. onResume() resets it to false, so an ordinary
        // pause stops the music.
        setLife();
        if (!continueMusic) {
            MusicManager.pause();
        }
    }

    /**
     * Binds every view and loads the four animations, all reporting to this activity. It then
     * picks the first screen from the stored lives: a question when there are lives, otherwise the
     * purchase dialog.
     */
    private void initView() {
        linear = (ImageView) findViewById(R.id.linear);
        linear1 = (ImageView) findViewById(R.id.linear1);
        linear1.setOnClickListener(this);
        imageTop = (ImageView) findViewById(R.id.image1);
        imageBottom = (ImageView) findViewById(R.id.image2);
        optionsView = (GridView) findViewById(R.id.options);
        tvLife = (TextView) findViewById(R.id.tvLife);

        imgTop = (ImageView) findViewById(R.id.imgUp);
        imgBottom = (ImageView) findViewById(R.id.imgDown);

        animMoveTop = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.move_up);
        animMoveBottom = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.move_down);

        animMove = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.move);
        animTransfer = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);
        animMove.setAnimationListener(this);
        animMoveTop.setAnimationListener(this);
        animMoveBottom.setAnimationListener(this);
        animTransfer.setAnimationListener(this);
        tvName = (TextView) findViewById(R.id.name);
        tvImageBy = (TextView) findViewById(R.id.imageby);
        tvSummary = (TextView) findViewById(R.id.summary);
        linearInfo = (LinearLayout) findViewById(R.id.linearInfo);
        celebrityInfo = (LinearLayout) findViewById(R.id.celebrityInfo);
        celebrityGridView = (GridView) findViewById(R.id.celebrityGridView);
        tvOfficialWebsite = (ImageView) findViewById(R.id.officialWedsite);
        tvFb = (ImageView) findViewById(R.id.fblink);
        tvTwitter = (ImageView) findViewById(R.id.twitterlink);
        tvYoutube = (ImageView) findViewById(R.id.youtubelink);
        tvWiki = (ImageView) findViewById(R.id.wikilink);
        tvImdb = (ImageView) findViewById(R.id.imdblink);
        tvInstagram = (ImageView) findViewById(R.id.instagramlink);
        btnChangeCategory = (ImageButton) findViewById(R.id.changeCategory);
        btnLife = (ImageButton) findViewById(R.id.life);
        btnVolumeOn = (ImageButton) findViewById(R.id.volume_on);
        btnVolumeOff = (ImageButton) findViewById(R.id.volume_off);
        btnChangeCategory.setOnClickListener(this);
        btnLife.setOnClickListener(this);
        btnVolumeOn.setOnClickListener(this);
        btnVolumeOff.setOnClickListener(this);

        btnNext = (Button) findViewById(R.id.next);
        btnNext.setOnClickListener(this);


        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        // With nothing stored yet, the count reads as "0", so a first launch opens the purchase
        // dialog instead of a question.
        restoredLife = sharedpreferences.getString("Life", "0");
        tvLife.setText(restoredLife);
        if (Integer.parseInt(restoredLife) > 0)
            setUpNext();
        else {
            // These locals shadow the fm and dialogFragment fields. The field stays null on this
            // path, which makes onRewardedVideoAdClosed() relaunch the activity instead of closing
            // this dialog.
            FragmentManager fm = getFragmentManager();
            PurchaseDialogFragment dialogFragment = new PurchaseDialogFragment();
            dialogFragment.show(fm, "Dialog Fragment");
        }
    }

    @Override
    public void onClick(View v) {
        // The checks are independent ifs, not else-ifs. Each view id matches at most one of them,
        // so one click runs one branch.
        if (v.getId() == R.id.linear1) {

            Toast.makeText(getApplicationContext(),"clicked",Toast.LENGTH_SHORT).show();

        }

        if (v.getId() == R.id.changeCategory) {
            Intent i = new Intent(this, GroupActivity.class);
            i.putExtra("flag", "main");
            startActivity(i);
            finish();
        }
        if (v.getId() == R.id.life) {

            // The lives button shows an interstitial when one is ready, then opens the purchase
            // dialog whether or not the ad was shown.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }


            noLife();
        }
        if (v.getId() == R.id.volume_on) {
            // Tapping the shown "on" button turns sound off. commit() writes the preference
            // synchronously, so the next onResume() reads false and does not restart music.
            MusicManager.release();
            btnVolumeOn.setVisibility(View.GONE);
            btnVolumeOff.setVisibility(View.VISIBLE);
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(getString(R.string.sound), Boolean.FALSE);
            edit.commit();
        }
        if (v.getId() == R.id.volume_off) {
            // Tapping the shown "off" button starts music and stores true, mirroring the branch
            // above.
            MusicManager.start(MainActivity.this, 1);
            btnVolumeOn.setVisibility(View.VISIBLE);
            btnVolumeOff.setVisibility(View.GONE);
            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            final SharedPreferences.Editor edit = prefs.edit();
            edit.putBoolean(getString(R.string.sound), Boolean.TRUE);
            edit.commit();

        }
        // The link handlers read currentCelebrity at click time, so they always open the links of
        // the celebrity currently shown.
        if (v.getId() == R.id.officialWedsite)
            show(currentCelebrity.getCelebrityOfficialWebsite());
        if (v.getId() == R.id.fblink)
            show(currentCelebrity.getCelebrityFbLink());
        if (v.getId() == R.id.twitterlink)
            show(currentCelebrity.getCelebrityTwitterLink());
        if (v.getId() == R.id.youtubelink)
            show(currentCelebrity.getCelebrityYoutubeLink());
        if (v.getId() == R.id.wikilink)
            show(currentCelebrity.getCelebrityWikiLink());
        if (v.getId() == R.id.imdblink)
            show(currentCelebrity.getCelebrityImdbLink());
        if (v.getId() == R.id.instagramlink)
            show(currentCelebrity.getCelebrityInstagram());
        if (v.getId() == R.id.next) {
            // an interstitial is shown after every few "next" taps
            count++;
            // Worked example: taps one and two only count. Tap three makes count 3, which is more
            // than 2, so a ready ad is shown and count returns to 0. If no ad is ready, count
            // keeps rising and every later tap requests a fresh load until one is shown.
            if (count > 2) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    count = 0;
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }


                // Lives are re-read before moving on, so a count that dropped to zero leads to the
                // purchase dialog instead of a new question.
                setLife();

                if (Integer.parseInt(restoredLife) > 0) {
                    setUpNext();
                } else {
                    noLife();
                }


        }

    }

    /**
     * Opens WebActivity with the link passed as the "url" extra. Every link branch in onClick()
     * goes through here.
     */
    public void show(String url) {
        Intent intent = new Intent(MainActivity.this, WebActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Swaps the picture for the info panel. It fills name, credit and summary, then shows only the
     * links the celebrity actually has. A link counts when it is non-null, non-empty and not the
     * literal text "null".
     */
    public void showCelebrityInfo() {


        linear.setVisibility(View.GONE);
        linear.setClickable(false);
        linear1.setVisibility(View.GONE);
        tvName.setText(currentCelebrity.getCelebrityName());
        // The credit line is filled only when the credit text is non-empty, and cleared otherwise.
        if (!currentCelebrity.getCelebrityImageBy().equals(""))
            tvImageBy.setText("credits : " + currentCelebrity.getCelebrityImageBy());
        else
            tvImageBy.setText("");
        tvSummary.setText(currentCelebrity.getCelebritySummary());
        linearInfo.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        // All seven link icons are hidden first so that icons left over from the previous
        // celebrity do not remain visible.
        tvInstagram.setVisibility(View.GONE);
        tvImdb.setVisibility(View.GONE);
        tvWiki.setVisibility(View.GONE);
        tvYoutube.setVisibility(View.GONE);
        tvTwitter.setVisibility(View.GONE);
        tvFb.setVisibility(View.GONE);
        tvOfficialWebsite.setVisibility(View.GONE);

        // Each Celebrity added here serves only as a link holder with a url, a label and an icon.
        // It is built in the same order as the icon checks.
        ArrayList<Celebrity> arrayGridViewList = new ArrayList<>();
        if ((currentCelebrity.getCelebrityInstagram()) != null && !currentCelebrity.getCelebrityInstagram().isEmpty() && !currentCelebrity.getCelebrityInstagram().equals("null")) {
            tvInstagram.setVisibility(View.VISIBLE);
            Celebrity celebrity = new Celebrity();
            celebrity.setUrl(currentCelebrity.getCelebrityInstagram());
            celebrity.setCelebrityName("Instagram");
            celebrity.setImageId(R.drawable.instagram);
            arrayGridViewList.add(celebrity);


        }
        if ((currentCelebrity.getCelebrityImdbLink()) != null && !currentCelebrity.getCelebrityImdbLink().isEmpty() && !currentCelebrity.getCelebrityImdbLink().equals("null")) {

            tvImdb.setVisibility(View.VISIBLE);

            Celebrity celebrity = new Celebrity();
            celebrity.setUrl(currentCelebrity.getCelebrityImdbLink());
            celebrity.setCelebrityName("Imdb");
            celebrity.setImageId(R.drawable.imdb);
            arrayGridViewList.add(celebrity);
        }
        if ((currentCelebrity.getCelebrityWikiLink()) != null && !currentCelebrity.getCelebrityWikiLink().isEmpty() && !currentCelebrity.getCelebrityWikiLink().equals("null")) {

            tvWiki.setVisibility(View.VISIBLE);

            Celebrity celebrity = new Celebrity();
            celebrity.setUrl(currentCelebrity.getCelebrityWikiLink());
            celebrity.setCelebrityName("Wiki");
            celebrity.setImageId(R.drawable.wikipedia);
            arrayGridViewList.add(celebrity);
        }
        if ((currentCelebrity.getCelebrityYoutubeLink()) != null && !currentCelebrity.getCelebrityYoutubeLink().isEmpty() && !currentCelebrity.getCelebrityYoutubeLink().equals("null")) {

            tvYoutube.setVisibility(View.VISIBLE);

            Celebrity celebrity = new Celebrity();
            celebrity.setUrl(currentCelebrity.getCelebrityYoutubeLink());
            celebrity.setCelebrityName("Youtube");
            celebrity.setImageId(R.drawable.youtube);
            arrayGridViewList.add(celebrity);
        }
        if ((currentCelebrity.getCelebrityTwitterLink()) != null && !currentCelebrity.getCelebrityTwitterLink().isEmpty() && !currentCelebrity.getCelebrityTwitterLink().equals("null")) {

            tvTwitter.setVisibility(View.VISIBLE);

            Celebrity celebrity = new Celebrity();
            celebrity.setUrl(currentCelebrity.getCelebrityTwitterLink());
            celebrity.setCelebrityName("Twitter");
            celebrity.setImageId(R.drawable.twitter);
            arrayGridViewList.add(celebrity);
        }
        if ((currentCelebrity.getCelebrityFbLink()) != null && !currentCelebrity.getCelebrityFbLink().isEmpty() && !currentCelebrity.getCelebrityFbLink().equals("null")) {
            tvFb.setVisibility(View.VISIBLE);

            Celebrity celebrity = new Celebrity();
            celebrity.setUrl(currentCelebrity.getCelebrityFbLink());
            celebrity.setCelebrityName("Fb");
            celebrity.setImageId(R.drawable.facebook);
            arrayGridViewList.add(celebrity);
        }
        if ((currentCelebrity.getCelebrityOfficialWebsite()) != null && !currentCelebrity.getCelebrityOfficialWebsite().isEmpty() && !currentCelebrity.getCelebrityOfficialWebsite().equals("null")) {
            tvOfficialWebsite.setVisibility(View.VISIBLE);

            Celebrity celebrity = new Celebrity();
            celebrity.setUrl(currentCelebrity.getCelebrityOfficialWebsite());
            celebrity.setCelebrityName("Website");
            celebrity.setImageId(R.drawable.website);
            arrayGridViewList.add(celebrity);

        }
        // With six or seven links, the grid adapter replaces the icon row. With five or fewer, for
        // example Wiki and Imdb only, the fixed icon row stays and the grid is hidden.
        if (arrayGridViewList.size() > 5) {
            celebrityGridView.setVisibility(View.VISIBLE);
            celebrityInfo.setVisibility(View.GONE);
            celebrityGridView.setAdapter(new CelebrityInfoAdapter(MainActivity.this, arrayGridViewList));

        } else {
            celebrityGridView.setVisibility(View.GONE);
            celebrityInfo.setVisibility(View.VISIBLE);

        }
        // Listeners are set again on each call. Setting one replaces the previous listener, so
        // repeated reveals do not stack handlers.
        tvOfficialWebsite.setOnClickListener(this);
        tvSummary.setOnClickListener(this);
        tvFb.setOnClickListener(this);
        tvTwitter.setOnClickListener(this);
        tvYoutube.setOnClickListener(this);
        tvWiki.setOnClickListener(this);
        tvImdb.setOnClickListener(this);
        tvInstagram.setOnClickListener(this);

    }

    /**
     * Starts the reveal: the second image view takes over from the clickable one and
     * showTransition() is posted 200 ms later. Meanwhile the top and bottom overlays get their
     * move animations and the options grid is hidden.
     */
    public void revealAnswer() {
        linear.setVisibility(View.VISIBLE);

        linear1.setVisibility(View.GONE);
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {

                }
                MainActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        showTransition();
                    }
                });
            }
        };
        thread.start();
        // The top overlay moves up and the bottom one moves down. Both views are marked GONE right
        // after the animations start.
        imgTop.startAnimation(animMoveTop);

        imgBottom.startAnimation(animMoveBottom);

        linear.setOnClickListener(this);

        imgTop.setVisibility(View.GONE);
        imgBottom.setVisibility(View.GONE);
        optionsView.setVisibility(View.GONE);
        // These database updates run as soon as revealAnswer() is called, before any of the
        // animations finish.
        sqLiteDB.updateQuestionsAnswer(currentCelebrity.getCelebrityId());
        sqLiteDB.updateCelebrityHistory(currentCelebrity.getCelebrityId());


    }

    /**
     * Returns the screen to question mode and loads the next question. Animations left on the
     * views from the previous reveal are cleared first, so the overlays and picture come back
     * without leftover transformations.
     */
    public void setUpNext() {
        linear.clearAnimation();
        imgTop.clearAnimation();
        imgBottom.clearAnimation();
        imgTop.setVisibility(View.VISIBLE);
        imgBottom.setVisibility(View.VISIBLE);
        optionsView.setVisibility(View.VISIBLE);
        linear1.setVisibility(View.VISIBLE);
        linear.setVisibility(View.GONE);
        linearInfo.setVisibility(View.GONE);
        btnNext.setVisibility(View.GONE);

        celebrityArrayList = new ArrayList<>();
        currentCelebrity = new Celebrity();


        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        String group, subGroups;
        // Group and subgroup default to "1" when no selection has been stored.
        group = sharedpreferences.getString(
                "SelectedGroup", "1");
        subGroups = sharedpreferences.getString(
                "SelectedSubGroup", "1");
        question = sqLiteDB.getNextQuestion(group, subGroups);
        Log.e("question", "" + question.getQuestionId());
        // A null question id means the query found no next question. The picture and options are
        // hidden and a toast is shown instead.
        if (question.getQuestionId() != null) {

            currentCelebrity = sqLiteDB
                    .getCelebrityInformation(question.getCelebrityId());
            ImageLoader imageLoader = new ImageLoader(this);
            // The image file name is the image row's name plus ".jpg", loaded from storage with an
            // empty path.
            String fileName = sqLiteDB.getImage(currentCelebrity.getCelebrityImageId()).getImageName() + ".jpg";
            String path = "";
            Bitmap b = imageLoader.loadImageFromStorage(path, fileName);



                    // Both image views get the same bitmap, so the picture stays the same when
                    // revealAnswer() swaps one view for the other.
                    linear1.setImageBitmap(b);
                    linear.setImageBitmap(b);

            // Options are stored as one comma-separated string, so "A,B,C,D" gives four grid
            // cells. Arrays.asList returns a fixed-size list.
            List<String> options = Arrays.asList(question.getOptions().split(","));

            optionsView.setAdapter(new OptionsAdapter(MainActivity.this,
                    question, options));


        } else {
            optionsView.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
            linear1.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "No Result Found ",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // No sequencing depends on these callbacks. showTransition() times its steps with fixed
        // sleeps instead.
        if (animation == animMove) {
        }
        if (animation == animTransfer) {

        }


    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Opens a new purchase dialog on each call and keeps it in the fields, so the rewarded video
     * callbacks can find it later.
     */
    public void noLife() {
        fm = getFragmentManager();
        dialogFragment = new PurchaseDialogFragment();
        dialogFragment.show(fm, "Dialog Fragment");
    }

    /**
     * Only reads: it refreshes restoredLife and the lives label from storage and never changes the
     * stored count.
     */
    public void setLife() {
        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);

        restoredLife = sharedpreferences.getString("Life", "0");

        tvLife.setText(restoredLife);

    }

    public void service() {
        // All image rows are handed to ImageDownloadService. The ArrayList goes through the
        // Serializable putExtra overload, so Images must be serializable for delivery. No service
        // starts when the list is empty.
        ArrayList<Images> imagesArrayList = sqLiteDB.getImages();
        if (imagesArrayList.size() != 0) {
            Intent intent = new Intent(MainActivity.this, ImageDownloadService.class);
            intent.putExtra("images", imagesArrayList);
            startService(intent);
        }

    }

    /**
     * Both threads start together, so their delays count from this call: the move starts at once,
     * the blink at 800 ms and the info panel at 2400 ms. Counted from a correct answer, that is
     * 200 + 200 + 2400, so the panel appears after about 2.8 s.
     */
    public void showTransition() {
        linear.startAnimation(animMove);
        Thread blinkThread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {

                }

                MainActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // The picture stops taking clicks before the blink, which runs on the UI
                        // thread because views may only be touched there.
                        linear.setClickable(false);
                        linear.startAnimation(animTransfer);

                    }
                });
            }


        };
        blinkThread.start();

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2400);
                } catch (InterruptedException e) {

                }
                MainActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        showCelebrityInfo();
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Called from the purchase dialog. If no video is ready, this tap only requests a load and
     * shows nothing, so a later tap is needed.
     */
    @Override
    public void showAd() {
        if (mAd.isLoaded()) {
            mAd.show();
        } else {
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {

        sharedpreferences = getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);
        String restoredLife = sharedpreferences.getString("Life", "0");
        SharedPreferences.Editor editor = sharedpreferences.edit();

        int temp = Integer.parseInt(restoredLife);
        editor.putString("Life", "" + ++temp);
        editor.commit();


    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // If the dialog came from noLife() and the stored count is now non-zero, the dialog's view
        // is torn down. At zero it stays open.
        if (dialogFragment != null) {
            sharedpreferences = getSharedPreferences(MyPREFERENCES,
                    Context.MODE_PRIVATE);
            String restoredLife = sharedpreferences.getString("Life", "0");

            if (Integer.parseInt(restoredLife) != 0) {
                dialogFragment.onDestroyView();

            }

        } else {
            // When the dialog came from initView(), the field is null. The activity is relaunched
            // with CLEAR_TOP instead, so initView() runs again and reads the new count.
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    /**
     * Requests a rewarded video for the fixed unit id. The load callbacks below do nothing, so
     * readiness is checked only through isLoaded() in showAd().
     */
    private void loadRewardedVideoAd() {

        mAd.loadAd("ca-app-pub-0000000000000000/0000000000",
                new AdRequest.Builder().build());



    }

    @Override
    public void onDestroy() {
        // Releases the rewarded video instance that was bound to this activity in onCreate(),
        // before the activity itself is torn down.
        mAd.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {


            // Back uses the default handling, which finishes this activity.
            super.onBackPressed();

    }
}
