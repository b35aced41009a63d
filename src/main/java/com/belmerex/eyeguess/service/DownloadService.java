/*
 * Fills the local SQLite database with celebrity, group, image and question records and reports
 * progress to a ResultReceiver passed in the intent. onHandleIntent reads the "receiver" and "url"
 * extras, sends STATUS_RUNNING, then either parses the bundled raw JSON (first run, tracked by a
 * shared-preferences flag) or POSTs to the url and parses the reply. Both paths meet in
 * parseResult, which walks four arrays under "data" and, for each record, tries an update by id
 * and inserts when that update reports zero or less. Success sends STATUS_FINISHED with "result";
 * any exception sends STATUS_ERROR with the exception text under Intent.EXTRA_TEXT.
 */
package com.belmerex.eyeguess.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.belmerex.eyeguess.R;
import com.belmerex.eyeguess.database.SQLiteDB;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.pojo.Groups;
import com.belmerex.eyeguess.pojo.Images;
import com.belmerex.eyeguess.pojo.Questions;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadService extends IntentService {

    private static final String TAG = "DownloadService";

    public static final int STATUS_RUNNING = 0;
    public static final int STATUS_FINISHED = 1;
    public static final int STATUS_ERROR = 2;

    /**
     * Created anew for each handled intent, before either parse path runs, and closed by
     * parseResult's finally block.
     */
    SQLiteDB sqLiteDB;

    public DownloadService() {
        super(DownloadService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.d(TAG, "Service Started!");

        sqLiteDB = new SQLiteDB(this);

        // The first-run branch never reassigns this, so both paths report "success" when they
        // finish without throwing.
        String result = "success";

        final ResultReceiver receiver = intent.getParcelableExtra("receiver");
        String url = intent.getStringExtra("url");

        Bundle bundle = new Bundle();

        // With a missing or empty url nothing at all is sent to the receiver, even on a first run
        // where the url would not be used.
        if (!TextUtils.isEmpty(url)) {
            /* Update UI: Download Service is Running */
            receiver.send(STATUS_RUNNING, Bundle.EMPTY);
            try {
            	
            	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
                boolean previouslyStarted = prefs.getBoolean(getString(R.string.pref_previously_started_for_data_download), false);
	         
	            // The first download reads the bundled raw JSON and sets the flag; later ones
	            // download from the network.
	            if (!previouslyStarted) {
	                SharedPreferences.Editor edit = prefs.edit();

	                edit.putBoolean(getString(R.string.pref_previously_started_for_data_download), true);
	                // The flag is committed before the bundled data is parsed, so if readJson
	                // throws the flag stays set and the next run goes to the network instead.
	                edit.commit();
	            	
	            	readJson();
	            }else{
	            
	            	result = downloadData(url);
	            }

                /* Sending result back to activity */
                if (null != result) {
                    bundle.putString("result", result);
                    receiver.send(STATUS_FINISHED, bundle);
                }
            } catch (Exception e) {
                /* Sending error message back to activity */
                bundle.putString(Intent.EXTRA_TEXT, e.toString());
                receiver.send(STATUS_ERROR, bundle);
            }
        }
        Log.d(TAG, "Service Stopping!");
        this.stopSelf();
    }

    /* The Method call to service for fetching Data */
    private String downloadData(String crunchifyURL)
            throws IOException, DownloadException {
        /* URL to get JSON Array */
    	URL url = new URL(crunchifyURL);

        // openConnection does not send anything yet; the request goes out when getResponseCode is
        // called below.
        HttpURLConnection crunchifyConnection = (HttpURLConnection) url.openConnection();
        crunchifyConnection.setRequestProperty ( "Content-Type", "application/json" );
        crunchifyConnection.setRequestProperty ( "Accept", "application/json" );

        // No request body is written, so this POST carries only the two JSON headers.
        crunchifyConnection.setRequestMethod("POST");
        
        // Only 200 counts as success; any other status, including other 2xx codes, raises
        // DownloadException before the body is read.
        if (crunchifyConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new DownloadException("Failed to fetch data!!");
        }
        
        /* Reading data from URL */
        InputStream inputStream = new BufferedInputStream(
        		crunchifyConnection.getInputStream());
        String response = convertInputStreamToString(inputStream);
        // The returned list is ignored; a malformed body, a missing table or a reply that is not
        // SUCCESS throws DownloadException, which the caller reports as an error.
        parseResult(response);
        return "success";
    }

    /**
     * Declared as an inner class, so each instance is tied to the enclosing service; the
     * two-argument constructor keeps the JSONException as its cause.
     */
    public class DownloadException extends Exception {
        public DownloadException(String message) {
            super(message);
        }
        public DownloadException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /* Converting InputStream to String */
    private String convertInputStreamToString(InputStream inputStream)
            throws IOException {
        // InputStreamReader is built without a charset, so the bytes are decoded with the platform
        // default.
        BufferedReader bufferedReader = new BufferedReader(
                new InputStreamReader(inputStream));
        String line = "";
        String result = "";
        try {
            // readLine strips line endings and the lines are joined with nothing between them;
            // JSON loses nothing by this, since raw newlines may appear only as whitespace between
            // tokens.
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            /* Close Stream */
            if (null != inputStream)
                inputStream.close();
        }
        return result;
    }
    
    /* Parsing the Response JSON String in JSONOBJECT */
    private ArrayList<Celebrity> parseResult(String result) throws DownloadException {
 	   
        // This stays null only on the paths that throw, so a normal return always gives the
        // celebrity list.
        ArrayList<Celebrity> arrayListCelebrities = null;

    	ArrayList<Groups> arrayListGroups ;
    	Groups groupsPojo;

    	ArrayList<Images> arrayListImages ;
    	Images imagesPojo ;

    	ArrayList<Questions> arrayListQuestions ;
    	Questions questionsPojo;

        try {
	           
			JSONObject response = new JSONObject(result);
			
	    	// A missing "status" key throws JSONException, which is rethrown below as a
	    	// DownloadException.
	    	String DataStatus = response.getString("status");
	            
	        System.out.println(DataStatus);
	            
	        // The comparison ignores case, so "success" is accepted too; any other status value
	        // throws DownloadException rather than JSONException.
	        if(DataStatus.equalsIgnoreCase("SUCCESS"))
			{	

	    		JSONObject mainDataObject = response.getJSONObject("data");
	    		// Tables are handled in order celebrity, group, images, question, and each row is
	    		// written as it is read, so if a later array is missing the earlier tables' rows
	    		// stay in the database while the call still fails.
	    		JSONArray jsonArraycelebrity = mainDataObject.getJSONArray("tblCelebrity");
	            
	        	arrayListCelebrities = new ArrayList<Celebrity>();

	            for (int i = 0; i < jsonArraycelebrity.length(); i++) {

	            	// optJSONObject gives null for an element that is not an object; the optString
	            	// calls then throw NullPointerException, which skips the JSONException wrapper
	            	// and reaches onHandleIntent's generic catch.
	            	JSONObject celebrity = jsonArraycelebrity.optJSONObject(i);
	            	
	            	Celebrity celebrityPojo = new Celebrity();
	                // optString returns an empty string for a missing key, so absent fields are
	                // stored as empty text rather than failing the parse.
	                celebrityPojo.setCelebrityId(celebrity.optString("celebrityId"));
	                celebrityPojo.setCelebrityName(celebrity.optString("celebrity_name"));
	                celebrityPojo.setCelebrityDob(celebrity.optString("celebrity_dob"));
	                celebrityPojo.setCelebrityGender(celebrity.optString("celebrity_gender"));
	                celebrityPojo.setCelebritySummary(celebrity.optString("celebrity_summary"));
	                celebrityPojo.setCelebrityOfficialWebsite(celebrity.optString("celebrity_OfficialWebsite"));
	                celebrityPojo.setCelebrityFbLink(celebrity.optString("celebrity_fbLink"));
	                celebrityPojo.setCelebrityTwitterLink(celebrity.optString("celebrity_twitterLink"));
	                celebrityPojo.setCelebrityYoutubeLink(celebrity.optString("celebrity_youtubeLink"));
	                celebrityPojo.setCelebrityWikiLink(celebrity.optString("celebrity_WikiLink"));
	                celebrityPojo.setCelebrityImdbLink(celebrity.optString("celebrity_imdbLink"));
	                celebrityPojo.setCelebrityInstagram(celebrity.optString("celebrity_Instagram"));
	                celebrityPojo.setCelebrityOthers(celebrity.optString("celebrity_Others"));
	                celebrityPojo.setCelebrityImageId(celebrity.optString("img_id"));
	                celebrityPojo.setCelebrityImageBy(celebrity.optString("image_by"));

	                // Adding each pojo object to array list
	                arrayListCelebrities.add(celebrityPojo);
                    // open is called once per record in every loop, while close runs once, in the
                    // finally block below.
                    sqLiteDB.open();
                    long celebrityResult = sqLiteDB.updateCelebrityData(celebrityPojo, celebrity.optString("celebrityId"));

                    Log.e("celebrity update",""+Long.toString(celebrityResult));

                    // An update result of zero or less is taken to mean no row with this id exists
                    // yet, so the record is inserted instead; repeated runs with the same ids
                    // therefore update rather than duplicate.
                    if (celebrityResult <= 0){

                        long isInserted = sqLiteDB.insertCelebrityData(
                                celebrityPojo);

                        Log.e("celebrity insert",Long.toString(isInserted) + " == "+celebrity.optString("celebrityId"));

                    }
	            }

                // Same update-then-insert pattern as the celebrity loop, keyed by groupId.
                JSONArray jsonArrayGroups = mainDataObject.getJSONArray("tblGroup");

                arrayListGroups = new ArrayList<Groups>();

                for (int i = 0; i < jsonArrayGroups.length(); i++) {

                    JSONObject groups = jsonArrayGroups.optJSONObject(i);

                    groupsPojo = new Groups();
                    groupsPojo.setGroupId(groups.optString("groupId"));
                    groupsPojo.setGroupName(groups.optString("groupName"));
                    groupsPojo.setSubGroupName(groups.optString("subGroupName"));
                    groupsPojo.setGroupCreatedDateTime(groups.optString("createdDateTime"));

                    // Adding each pojo object to array list
                    arrayListGroups.add(groupsPojo);
                    sqLiteDB.open();
                    long groupResult = sqLiteDB.updateGroupsData(groupsPojo, groups.optString("groupId"));

                    Log.e("groups update",""+Long.toString(groupResult));

                    if (groupResult <= 0){

                        long isInserted = sqLiteDB.insertGroupData(
                                groupsPojo);

                        Log.e("groups insert",Long.toString(isInserted)+" == "+ groups.optString("groupId"));

                    }
                }


                // Same update-then-insert pattern, keyed by imageId.
                JSONArray jsonArrayImages = mainDataObject.getJSONArray("tblImages");

                arrayListImages = new ArrayList<Images>();

                for (int i = 0; i < jsonArrayImages.length(); i++) {

                    JSONObject images = jsonArrayImages.optJSONObject(i);

                    imagesPojo = new Images();
                    imagesPojo.setImageId(images.optString("imageId"));
                    imagesPojo.setImagePathSmall(images.optString("imagePathSmall"));
                    imagesPojo.setImagePathMedium(images.optString("imagePathMedium"));
                    imagesPojo.setImagePathLarge(images.optString("imagePathLarge"));
                    imagesPojo.setImageName(images.optString("imageName"));
                    imagesPojo.setAudioPath(images.optString("audioPath"));

                    // Adding each pojo object to array list
                    arrayListImages.add(imagesPojo);

                    sqLiteDB.open();
                    long imagesResult = sqLiteDB.updateImageData(imagesPojo, images.optString("imageId"));

                    Log.e("images update",""+Long.toString(imagesResult));

                    if (imagesResult <= 0){

                        long isInserted = sqLiteDB.insertImageData(
                                imagesPojo);

                        Log.e("images insert",Long.toString(isInserted)+" == "+ images.optString("imageId"));

                    }
                }



                // Same update-then-insert pattern, keyed by questionId.
                JSONArray jsonArrayQuestions = mainDataObject.getJSONArray("tblQuestion");

                arrayListQuestions = new ArrayList<Questions>();

                for (int i = 0; i < jsonArrayQuestions.length(); i++) {

                    JSONObject questions = jsonArrayQuestions.optJSONObject(i);

                    questionsPojo = new Questions();
                    questionsPojo.setQuestionId(questions.optString("questionId"));
                    questionsPojo.setOptions(questions.optString("options"));
                    questionsPojo.setCorrectAnswer(questions.optString("correctAnswer"));
                    questionsPojo.setImageName(questions.optString("imageName"));
                    questionsPojo.setCelebrityId(questions.optString("celebrityId"));
                    questionsPojo.setGroupId(questions.optString("groupId"));
                    questionsPojo.setSubGroupId(questions.optString("subGroupId"));
                    questionsPojo.setIsActive(questions.optString("isActive"));
                    questionsPojo.setCreatedDateTime(questions.optString("createdDateTime"));
                    questionsPojo.setModifiedDateTime(questions.optString("modifiedDateTime"));

                    // Adding each pojo object to array list
                    arrayListQuestions.add(questionsPojo);

                    sqLiteDB.open();
                    long questionResult = sqLiteDB.updateQuestionsData(questionsPojo, questions.optString("questionId"));

                    Log.e("questions update",""+Long.toString(questionResult));

                    if (questionResult <= 0){

                        long isInserted = sqLiteDB.insertQuestionsData(
                                questionsPojo);

                        Log.e("questions insert",Long.toString(isInserted)+" == "+ questions.optString("questionId"));

                    }
                }
	        }else{
	            throw new DownloadException("Failed to fetch data!!");
	        }
	      }catch (JSONException e) {
	          throw new DownloadException("Failed to parse data!!", e);
	      } finally {
              // Runs on success and on every exception, so the database is closed before the error
              // reaches onHandleIntent.
              sqLiteDB.close();
          }
	     /* Returning Response Data List */
	     return arrayListCelebrities;
	    }


    //read json
    private String readJson() throws DownloadException {

        // Stays null if reading the raw resource throws IOException, since that exception is only
        // printed.
        String result = null;

        // The bundled copy of the data, read on the first download.
        InputStream inputStream = getResources().openRawResource(R.raw.mainjson);

            try {
                result = convertInputStreamToString(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }

        // If reading failed, result is still null here and parseResult throws.
        parseResult(result);

        // Reached only when parseResult returns normally; onHandleIntent ignores this value.
        return "success";

    }
}
