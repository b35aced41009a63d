/*
 * Turns the app's data objects into ContentValues rows for tblCelebrity, tblGroup, tblImages and
 * tblQuestion, using each table's column constants as keys. The full-row builders copy fields from
 * the object's getters. The small builders each set a single column, for updates that mark a
 * question or celebrity as used or record an image or audio download. The full-row builders leave
 * out the flag and download columns, so an insert built from them gets those columns' 'false'
 * defaults.
 */
package com.belmerex.eyeguess.database.table;

import android.content.ContentValues;

import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.pojo.Groups;
import com.belmerex.eyeguess.pojo.Images;
import com.belmerex.eyeguess.pojo.Questions;

public class DataCpHelper {


    /**
     * Holds no state; every method is static, so no instance is needed.
     */
    public DataCpHelper() {
    }

    /**
     * Puts 15 of the 16 celebrity columns, all but flag_used. A null name or image id is put as
     * null, and the table's not null constraint then rejects the insert.
     */
    public static ContentValues getCelebrityContentValues(Celebrity celebrity) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_ID, celebrity.getCelebrityId());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_NAME, celebrity.getCelebrityName());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_DOB, celebrity.getCelebrityDob());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_GENDER, celebrity.getCelebrityGender());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_SUMMARY, celebrity.getCelebritySummary());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_OFFICIAL_WEBSITE, celebrity.getCelebrityOfficialWebsite());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_FB_LINK, celebrity.getCelebrityFbLink());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_TWITTER_LINK, celebrity.getCelebrityTwitterLink());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_YOUTUBE_LINK, celebrity.getCelebrityYoutubeLink());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_WIKI_LINK, celebrity.getCelebrityWikiLink());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_IMDB_LINK, celebrity.getCelebrityImdbLink());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_INSTAGRAM, celebrity.getCelebrityInstagram());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_OTHERS, celebrity.getCelebrityOthers());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_IMAGE_ID, celebrity.getCelebrityImageId());
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_IMAGE_BY, celebrity.getCelebrityImageBy());
        return initialValues;
    }

    public static ContentValues getGroupsContentValues(Groups groups) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(GroupTable.COLUMN_GROUP_ID, groups.getGroupId());
        initialValues.put(GroupTable.COLUMN_GROUP_NAME, groups.getGroupName());
        initialValues.put(GroupTable.COLUMN_GROUP_SUB_GROUP_NAME, groups.getSubGroupName());
        initialValues.put(GroupTable.COLUMN_GROUP_CREATED_DATE_AND_TIME, groups.getGroupCreatedDateTime());
        return initialValues;
    }

    /**
     * is_present and is_audio_present are not set here, so a freshly inserted image row reads
     * 'false' in both.
     */
    public static ContentValues getImagesContentValues(Images images) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(ImagesTable.COLUMN_IMAGE_ID, images.getImageId());
        initialValues.put(ImagesTable.COLUMN_IMAGE_PATH_SMALL, images.getImagePathSmall());
        initialValues.put(ImagesTable.COLUMN_IMAGE_PATH_MEDIUM, images.getImagePathMedium());
        initialValues.put(ImagesTable.COLUMN_IMAGE_PATH_LARGE, images.getImagePathLarge());
        initialValues.put(ImagesTable.COLUMN_IMAGE_NAME, images.getImageName());
        initialValues.put(ImagesTable.COLUMN_AUDIO_PATH, images.getAudioPath());
        return initialValues;
    }

    /**
     * Copies every question column except question_flag_used; the options go in as the single
     * string that getOptions returns.
     */
    public static ContentValues getQuestionsContentValues(Questions questions) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(QuestionTable.COLUMN_QUESTION_ID, questions.getQuestionId());
        initialValues.put(QuestionTable.COLUMN_QUESTION_OPTIONS, questions.getOptions());
        initialValues.put(QuestionTable.COLUMN_QUESTION_CORRECT_ANSWER, questions.getCorrectAnswer());
        initialValues.put(QuestionTable.COLUMN_QUESTION_IMAGE_NAME, questions.getImageName());
        initialValues.put(QuestionTable.COLUMN_QUESTION_CELEBRITY_ID, questions.getCelebrityId());
        initialValues.put(QuestionTable.COLUMN_QUESTION_GROUP_ID, questions.getGroupId());
        initialValues.put(QuestionTable.COLUMN_QUESTION_SUB_GROUP_ID, questions.getSubGroupId());
        initialValues.put(QuestionTable.COLUMN_QUESTION_IS_ACTIVE, questions.getIsActive());
        initialValues.put(QuestionTable.COLUMN_QUESTION_CREATED_DATE_TIME, questions.getCreatedDateTime());
        initialValues.put(QuestionTable.COLUMN_QUESTION_MODIFIED_DATE_AND_TIME, questions.getModifiedDateTime());
        return initialValues;
    }

    /**
     * Single-column value for an update: only question_flag_used becomes the text "true", and the
     * other columns of the matched rows stay as they are.
     */
    public static ContentValues getCorrectedQuestionsContentValues() {
        ContentValues initialValues = new ContentValues();
        initialValues.put(QuestionTable.COLUMN_QUESTION_FLAG_USED, "true");
        return initialValues;
    }

    /**
     * Same pattern for tblCelebrity's flag_used; the flag is the text "true", not a number or
     * SQLite boolean.
     */
    public static ContentValues getUpdatedCelebrityContentValues() {
        ContentValues initialValues = new ContentValues();
        initialValues.put(CelebrityTable.COLUMN_CELEBRITY_FLAG_USED, "true");
        return initialValues;
    }

    /**
     * Writes the given string into is_present in place of its 'false' default, so that column
     * holds either 'false' or whatever value the caller passes.
     */
    public static ContentValues getUpdatedImagesContentValues(String path) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(ImagesTable.COLUMN_IMAGE_IS_DOWNLOADED, path);
        return initialValues;
    }

    /**
     * Same as above, but writes the audio column is_audio_present and leaves is_present untouched.
     */
    public static ContentValues getUpdatedAudioContentValues(String path) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(ImagesTable.COLUMN_AUDIO_IS_DOWNLOADED, path);
        return initialValues;
    }
}
