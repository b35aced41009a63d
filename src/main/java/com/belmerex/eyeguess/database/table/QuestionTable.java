/*
 * Defines the tblQuestion schema: one row per quiz question, with its options, correct answer and
 * image name, linked to a celebrity by celebrity_id. onCreate logs the create statement and then
 * runs it; onUpgrade does nothing.
 */
package com.belmerex.eyeguess.database.table;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class QuestionTable {
    //Table Const
    public static final String TABLE_NAME = "tblQuestion";
    // Table columns.
    public static final String COLUMN_QUESTION_ID = "question_id";//0
    public static final String COLUMN_QUESTION_OPTIONS = "options";//1
    public static final String COLUMN_QUESTION_CORRECT_ANSWER = "correct_answer";//2
    public static final String COLUMN_QUESTION_IMAGE_NAME = "image_name";//3
    public static final String COLUMN_QUESTION_CELEBRITY_ID = "celebrity_id";//4
    public static final String COLUMN_QUESTION_GROUP_ID = "group_id";//5
    public static final String COLUMN_QUESTION_SUB_GROUP_ID = "sub_group_id";//6
    public static final String COLUMN_QUESTION_IS_ACTIVE = "is_active";//7
    public static final String COLUMN_QUESTION_CREATED_DATE_TIME = "created_date_time";//8
    public static final String COLUMN_QUESTION_MODIFIED_DATE_AND_TIME = "modified_date_time";//9
    public static final String COLUMN_QUESTION_FLAG_USED = "question_flag_used";//10


    // Database creation sql statement.
    private static final String TABLE_CREATE = "create table " +
            TABLE_NAME +
            "(" +
            COLUMN_QUESTION_ID + " text PRIMARY KEY, " +
            COLUMN_QUESTION_OPTIONS + " text not null, " +
            COLUMN_QUESTION_CORRECT_ANSWER + " text not null," +
            COLUMN_QUESTION_IMAGE_NAME + " text not null," +
            COLUMN_QUESTION_CELEBRITY_ID + " text," +
            COLUMN_QUESTION_GROUP_ID + " text," +
            COLUMN_QUESTION_SUB_GROUP_ID + " text," +
            COLUMN_QUESTION_IS_ACTIVE + " text," +
            COLUMN_QUESTION_CREATED_DATE_TIME + " text," +
            COLUMN_QUESTION_MODIFIED_DATE_AND_TIME + " text, " +
            COLUMN_QUESTION_FLAG_USED + " text DEFAULT 'false', " +

            " FOREIGN KEY (" + COLUMN_QUESTION_CELEBRITY_ID + ") REFERENCES " +
            CelebrityTable.TABLE_NAME + "(" + CelebrityTable.COLUMN_CELEBRITY_ID + ")" +
            ");";

    // On create
// A static method that create the table.
    public static void onCreate(SQLiteDatabase database) {
            Log.e("QuestionTable",TABLE_CREATE);
        database.execSQL(TABLE_CREATE);
    }

    // A static method that upgrade the database.
    public static void onUpgrade(SQLiteDatabase database,
                                 int oldVersion, int newVersion) {
    }
}
