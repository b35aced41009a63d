/*
 * Defines the tblCelebrity schema: column name constants for the rest of the database code, and
 * the create statement that onCreate runs. The trailing number on each constant is that column's
 * position in the create statement, which is also its index in a cursor that selects all columns.
 * Every column is text; flag_used starts as 'false', and DataCpHelper can set it to 'true'.
 * onUpgrade does nothing, so an existing table keeps its schema across version changes.
 */
package com.belmerex.eyeguess.database.table;

import android.database.sqlite.SQLiteDatabase;

public class CelebrityTable {
    //Table Const
    public static final String TABLE_NAME = "tblCelebrity";
    // Table columns.
    public static final String COLUMN_CELEBRITY_ID = "celebrity_id";//0
    public static final String COLUMN_CELEBRITY_NAME = "celebrity_name";//1
    public static final String COLUMN_CELEBRITY_DOB = "celebrity_dob";//2
    public static final String COLUMN_CELEBRITY_GENDER = "celebrity_gender";//3
    public static final String COLUMN_CELEBRITY_SUMMARY = "celebrity_summary";//4
    public static final String COLUMN_CELEBRITY_OFFICIAL_WEBSITE = "celebrity_officialWebsite";//5
    public static final String COLUMN_CELEBRITY_FB_LINK = "celebrity_fbLink";//6
    public static final String COLUMN_CELEBRITY_TWITTER_LINK = "celebrity_twitterLink";//7
    public static final String COLUMN_CELEBRITY_YOUTUBE_LINK = "celebrity_youtubeLink";//8
    public static final String COLUMN_CELEBRITY_WIKI_LINK = "celebrity_WikiLink";//9
    public static final String COLUMN_CELEBRITY_IMDB_LINK = "celebrity_imdbLink";//10
    public static final String COLUMN_CELEBRITY_INSTAGRAM = "celebrity_instagram";//11
    public static final String COLUMN_CELEBRITY_OTHERS = "celebrity_Others";//12
    public static final String COLUMN_CELEBRITY_IMAGE_ID = "img_id";//13
    public static final String COLUMN_CELEBRITY_IMAGE_BY = "img_by";//14
    public static final String COLUMN_CELEBRITY_FLAG_USED = "flag_used";//15


    // Database creation sql statement.
    private static final String TABLE_CREATE = "create table " +
            TABLE_NAME +
            "(" +
            COLUMN_CELEBRITY_ID + " text PRIMARY KEY, " +
            COLUMN_CELEBRITY_NAME + " text not null, " +
            COLUMN_CELEBRITY_DOB + " text, " +
            COLUMN_CELEBRITY_GENDER + " text, " +
            COLUMN_CELEBRITY_SUMMARY + " text, " +
            COLUMN_CELEBRITY_OFFICIAL_WEBSITE + " text, " +
            COLUMN_CELEBRITY_FB_LINK + " text, " +
            COLUMN_CELEBRITY_TWITTER_LINK + " text, " +
            COLUMN_CELEBRITY_YOUTUBE_LINK + " text, " +
            COLUMN_CELEBRITY_WIKI_LINK + " text, " +
            COLUMN_CELEBRITY_IMDB_LINK + " text, " +
            COLUMN_CELEBRITY_INSTAGRAM + " text, " +
            COLUMN_CELEBRITY_OTHERS + " text, " +
            COLUMN_CELEBRITY_IMAGE_ID + " text not null, " +
            COLUMN_CELEBRITY_IMAGE_BY + " text, " +
            COLUMN_CELEBRITY_FLAG_USED + " text DEFAULT 'false'" +
            ");";

    // On create
// A static method that create the table.
    public static void onCreate(SQLiteDatabase database) {
        // The statement has no IF NOT EXISTS, so execSQL throws if tblCelebrity already exists.
        database.execSQL(TABLE_CREATE);
    }

    // A static method that upgrade the database.
    public static void onUpgrade(SQLiteDatabase database,
                                 int oldVersion, int newVersion) {
    }


}
