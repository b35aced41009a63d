/*
 * Defines the tblGroup schema, four text columns keyed by group_id, and the statement that creates
 * it; group_name is required, and onUpgrade changes nothing.
 */
package com.belmerex.eyeguess.database.table;

import android.database.sqlite.SQLiteDatabase;

public class GroupTable {

    //Table Const
    public static final String TABLE_NAME = "tblGroup";
    // Table columns.
    public static final String COLUMN_GROUP_ID = "group_id";
    public static final String COLUMN_GROUP_NAME = "group_name";
    public static final String COLUMN_GROUP_SUB_GROUP_NAME = "sub_group_name";
    public static final String COLUMN_GROUP_CREATED_DATE_AND_TIME = "created_date_time";

    // Database creation sql statement.
    private static final String TABLE_CREATE = "create table " +
            TABLE_NAME +
            "(" +
            COLUMN_GROUP_ID + " text PRIMARY KEY, " +
            COLUMN_GROUP_NAME + " text not null, " +
            COLUMN_GROUP_SUB_GROUP_NAME + " text, " +
            COLUMN_GROUP_CREATED_DATE_AND_TIME + " text" +
            ");";

    // A static method that create the table.
    public static void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE);
    }

    // A static method that upgrade the database.
    public static void onUpgrade(SQLiteDatabase database,
                                 int oldVersion, int newVersion) {
    }
}
