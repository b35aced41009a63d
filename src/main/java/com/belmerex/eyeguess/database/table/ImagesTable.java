/*
 * Defines the tblImages schema: image paths in three sizes, an image name, an audio path, and two
 * download columns that start as 'false'. onCreate runs the create statement, and onUpgrade leaves
 * the table unchanged.
 */
package com.belmerex.eyeguess.database.table;

import android.database.sqlite.SQLiteDatabase;

public class ImagesTable {
    //Table Const
    public static final String TABLE_NAME = "tblImages";
    // Table columns.
    public static final String COLUMN_IMAGE_ID = "image_id";//0
    public static final String COLUMN_IMAGE_PATH_SMALL = "image_path_small";//1
    public static final String COLUMN_IMAGE_PATH_MEDIUM = "image_path_medium";//2
    public static final String COLUMN_IMAGE_PATH_LARGE = "image_path_large";//3
    public static final String COLUMN_IMAGE_NAME = "image_name";//4
    public static final String COLUMN_AUDIO_PATH = "audio_path";//5
    /**
     * Written by DataCpHelper.getUpdatedImagesContentValues with a string the caller gives, so it
     * may hold values other than 'true' or 'false'.
     */
    public static final String COLUMN_IMAGE_IS_DOWNLOADED = "is_present";//6
    public static final String COLUMN_AUDIO_IS_DOWNLOADED = "is_audio_present";//7

    // Database creation sql statement.
    private static final String TABLE_CREATE = "create table " +
            TABLE_NAME +
            "(" +
            COLUMN_IMAGE_ID + " text not null, " +
            COLUMN_IMAGE_PATH_SMALL + " text, " +
            COLUMN_IMAGE_PATH_MEDIUM + " text, " +
            COLUMN_IMAGE_PATH_LARGE + " text, " +
            COLUMN_IMAGE_NAME + " text not null, " +
            COLUMN_AUDIO_PATH + " text, " +
            COLUMN_IMAGE_IS_DOWNLOADED + " text DEFAULT 'false', " +
            COLUMN_AUDIO_IS_DOWNLOADED + " text DEFAULT 'false' " +
            ");";

    // On create
// A static method that create the table.
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE);
    }

    // A static method that upgrade the database.
    public static void onUpgrade(SQLiteDatabase database,
                                 int oldVersion, int newVersion) {
    }
}
