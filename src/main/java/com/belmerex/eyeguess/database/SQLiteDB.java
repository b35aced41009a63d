/*
 * Stores the game's celebrities, groups, images and questions in one SQLite file and offers typed
 * insert, update and read methods for them. A private SQLiteOpenHelper subclass creates or
 * upgrades the schema by passing each lifecycle call on to the four table classes. open() must run
 * first: it fetches the writable connection into the shared db field, and every other method uses
 * that field. Writes turn an object into ContentValues through DataCpHelper and match rows on a
 * bound id column. Reads run a query, copy the matching rows into new objects, close the cursor
 * and return the objects. Several reads filter on text flags compared with the exact strings
 * "true" or "false", and getNextQuestion chooses one of several joined question queries from a
 * group id and a comma-separated list of sub-group ids.
 */
package com.belmerex.eyeguess.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.belmerex.eyeguess.database.table.CelebrityTable;
import com.belmerex.eyeguess.database.table.DataCpHelper;
import com.belmerex.eyeguess.database.table.GroupTable;
import com.belmerex.eyeguess.database.table.ImagesTable;
import com.belmerex.eyeguess.database.table.QuestionTable;
import com.belmerex.eyeguess.pojo.Celebrity;
import com.belmerex.eyeguess.pojo.Groups;
import com.belmerex.eyeguess.pojo.Images;
import com.belmerex.eyeguess.pojo.Questions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every data method goes through the single db connection stored by open(), so an instance is only
 * usable between a call to open() and a call to close().
 */
public class SQLiteDB {
    private final Context context;
    /**
     * Created once in the constructor; the first time a database is requested from it, it decides
     * whether the file needs onCreate or onUpgrade.
     */
    private SQLiteDBHelper DBHelper;
    /**
     * Null until open() runs. Each insert, update, delete and query dereferences it, so calling
     * any of them before open() throws NullPointerException.
     */
    private SQLiteDatabase db;


    /**
     * The helper looks up this file in the app's private databases directory, so changing the name
     * makes it create a fresh, empty database instead of reusing the old file.
     */
    private static final String DATABASE_NAME = "EyeToEye.db";
    /**
     * The helper compares this with the version stored in the file. Raising it, for example from 3
     * to 4, makes the next open call onUpgrade(db, 3, 4). Lowering it leads to onDowngrade, whose
     * default implementation throws.
     */
    private static final int DATABASE_VERSION = 3;

    /**
     * Only builds the helper; no file is opened or created until open() asks for a writable
     * database.
     */
    public SQLiteDB(Context ctx) {
        this.context = ctx;
        DBHelper = new SQLiteDBHelper(context);
    }

    /**
     * Links the schema lifecycle to the four table classes, using DATABASE_NAME and
     * DATABASE_VERSION from the enclosing class.
     */
    private class SQLiteDBHelper extends SQLiteOpenHelper {
        public SQLiteDBHelper(Context context) {
            // A null factory means SQLite's default cursor factory is used for every query made
            // through this connection.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only when the database file does not exist yet. The helper runs it inside a
         * transaction, so an exception from any table class rolls back the whole schema.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Each table class receives the same connection, in this fixed order. A table whose
            // creation refers to another table would have to come after that table here.
            CelebrityTable.onCreate(db);
            GroupTable.onCreate(db);
            ImagesTable.onCreate(db);
            QuestionTable.onCreate(db);
        }

        /**
         * Runs when the stored version is below DATABASE_VERSION, also inside one transaction, so
         * a failure in any table rolls back the changes of all four.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            // oldVersion and newVersion are passed unchanged. Each table class decides for itself
            // which steps apply, for example to a jump from 2 to 3.
            CelebrityTable.onUpgrade(db, oldVersion, newVersion);
            GroupTable.onUpgrade(db, oldVersion, newVersion);
            ImagesTable.onUpgrade(db, oldVersion, newVersion);
            QuestionTable.onUpgrade(db, oldVersion, newVersion);
        }
    }

    //---opens the database---
    public SQLiteDB open() throws SQLException {
        // The first call creates or upgrades the file through the helper callbacks; later calls
        // get the helper's cached connection. Returning this lets a caller open and keep the
        // instance in one expression.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    //---closes the database---
    public void close() {
        // Closes the connection the helper opened. The db field keeps its old reference, so open()
        // must be called again before any further read or write.
        DBHelper.close();
    }

    /**
     * Returns the new row id, or -1 when SQLite rejects the row, as SQLiteDatabase.insert reports
     * it. DataCpHelper decides which columns are filled.
     */
    public long insertCelebrityData(Celebrity celebrity) {
        return db.insert("tblCelebrity", null, DataCpHelper.getCelebrityContentValues(celebrity));
    }

    /**
     * Overwrites the mapped columns of the row whose celebrity_id equals rowId and returns how
     * many rows changed, 0 when none match. A null rowId goes through String.valueOf(Object) and
     * is bound as the text "null".
     */
    public long updateCelebrityData(Celebrity celebrity, String rowId) {
        return db.update("tblCelebrity", DataCpHelper.getCelebrityContentValues(celebrity), "celebrity_id=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Same insert pattern as for celebrities, applied to tblGroup with the group mapping.
     */
    public long insertGroupData(Groups groups) {
        return db.insert("tblGroup", null, DataCpHelper.getGroupsContentValues(groups));
    }

    /**
     * Matches on group_id. The return value is the count of changed rows, and a missing id gives
     * 0.
     */
    public long updateGroupsData(Groups groups, String rowId) {
        return db.update("tblGroup", DataCpHelper.getGroupsContentValues(groups), "group_id=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Inserts one tblImages row built by DataCpHelper and returns its row id, or -1 on failure.
     */
    public long insertImageData(Images images) {
        return db.insert("tblImages", null, DataCpHelper.getImagesContentValues(images));
    }

    /**
     * Matches on image_id and replaces the columns the image mapping supplies.
     */
    public long updateImageData(Images images, String rowId) {
        return db.update("tblImages", DataCpHelper.getImagesContentValues(images), "image_id=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Inserts one tblQuestion row and returns its row id, or -1 on failure.
     */
    public long insertQuestionsData(Questions questions) {
        return db.insert("tblQuestion", null, DataCpHelper.getQuestionsContentValues(questions));
    }

    /**
     * Matches on question_id, so at most the rows sharing that id are changed.
     */
    public long updateQuestionsData(Questions questions, String rowId) {
        return db.update("tblQuestion", DataCpHelper.getQuestionsContentValues(questions), "question_id=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Matches on celebrity_id rather than question_id. Every question row tied to that celebrity
     * gets the same argument-free values from DataCpHelper, and the return value counts all of
     * them.
     */
    public long updateQuestionsAnswer(String rowId) {
        return db.update("tblQuestion", DataCpHelper.getCorrectedQuestionsContentValues(), "celebrity_id=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Writes the fixed, argument-free ContentValues from DataCpHelper into each tblCelebrity row
     * whose celebrity_id equals rowId, and returns how many rows changed.
     */
    public long updateCelebrityHistory(String rowId) {
        return db.update("tblCelebrity", DataCpHelper.getUpdatedCelebrityContentValues(), "celebrity_id=?", new String[]{String.valueOf(rowId)});
    }


    /**
     * Reads at most one celebrity row by id. When nothing matches, the cursor is empty, all
     * setters are skipped, and a Celebrity with no fields set is returned rather than null, so
     * callers must check a field to detect a miss.
     */
    public Celebrity getCelebrityInformation(String celebrity_id) {
        Celebrity celebrity = new Celebrity();
        String[] projections = new String[]{
                "celebrity_id",
                "celebrity_name",
                "celebrity_dob",
                "celebrity_gender",
                "celebrity_summary",
                "celebrity_officialWebsite",
                "celebrity_fbLink",
                "celebrity_twitterLink",
                "celebrity_youtubeLink",
                "celebrity_WikiLink",
                "celebrity_imdbLink",
                "celebrity_instagram",
                "celebrity_Others",
                "img_id",
                "img_by"
        };
        String selection = "celebrity_id = ?";
        String[] selectionArgs = new String[]{
                celebrity_id
        };
        // The id is bound as a parameter, not concatenated into the SQL. If several rows share the
        // id, only the first one returned is read.
        Cursor cursor = db.query("tblCelebrity", projections, selection, selectionArgs, null, null, null);

        if (cursor.moveToFirst()) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is not in the
            // cursor, so every name read here must also appear in the projection above.
            celebrity.setCelebrityId(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_id")));
            celebrity.setCelebrityName(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_name")));
            celebrity.setCelebrityDob(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_dob")));
            celebrity.setCelebrityGender(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_gender")));
            celebrity.setCelebritySummary(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_summary")));
            celebrity.setCelebrityOfficialWebsite(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_officialWebsite")));
            celebrity.setCelebrityFbLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_fbLink")));
            celebrity.setCelebrityTwitterLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_twitterLink")));
            celebrity.setCelebrityYoutubeLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_youtubeLink")));
            celebrity.setCelebrityWikiLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_WikiLink")));
            celebrity.setCelebrityImdbLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_imdbLink")));
            celebrity.setCelebrityInstagram(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_instagram")));
            celebrity.setCelebrityOthers(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_Others")));
            celebrity.setCelebrityImageId(cursor.getString(cursor.getColumnIndexOrThrow("img_id")));
            celebrity.setCelebrityImageBy(cursor.getString(cursor.getColumnIndexOrThrow("img_by")));
        }
        // Closing before returning frees the cursor's memory window; nothing is read from it after
        // this point.
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return celebrity;
    }

    /**
     * Scans the whole table and keeps only rows whose flag_used text is exactly "true"; any other
     * text, including "True", is skipped. For three rows flagged true, false, true, the list holds
     * the first and third in the order SQLite returns them, since the query has no ORDER BY. An
     * empty table gives an empty list.
     */
    public ArrayList<Celebrity> getHistory() {
        ArrayList<Celebrity> celebrityList = new ArrayList<>();
        String[] projections = new String[]{
                "celebrity_id",
                "celebrity_name",
                "celebrity_dob",
                "celebrity_gender",
                "celebrity_summary",
                "celebrity_officialWebsite",
                "celebrity_fbLink",
                "celebrity_twitterLink",
                "celebrity_youtubeLink",
                "celebrity_WikiLink",
                "celebrity_imdbLink",
                "celebrity_instagram",
                "celebrity_Others",
                "img_id",
                "img_by",
                "flag_used"
        };
        Cursor cursor = db.query("tblCelebrity", projections, null, null, null, null, null);

        if (cursor.moveToFirst()) {
            do {
                // A new object on each pass keeps the list entries distinct. Objects built for
                // skipped rows are dropped without being added.
                Celebrity celebrity = new Celebrity();
                // flag_used is read only for this test and is not copied into the Celebrity.
                if (cursor.getString(cursor.getColumnIndexOrThrow("flag_used")).equals("true")) {
                    celebrity.setCelebrityId(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_id")));
                    celebrity.setCelebrityName(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_name")));
                    celebrity.setCelebrityDob(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_dob")));
                    celebrity.setCelebrityGender(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_gender")));
                    celebrity.setCelebritySummary(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_summary")));
                    celebrity.setCelebrityOfficialWebsite(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_officialWebsite")));
                    celebrity.setCelebrityFbLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_fbLink")));
                    celebrity.setCelebrityTwitterLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_twitterLink")));
                    celebrity.setCelebrityYoutubeLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_youtubeLink")));
                    celebrity.setCelebrityWikiLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_WikiLink")));
                    celebrity.setCelebrityImdbLink(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_imdbLink")));
                    celebrity.setCelebrityInstagram(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_instagram")));
                    celebrity.setCelebrityOthers(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_Others")));
                    celebrity.setCelebrityImageId(cursor.getString(cursor.getColumnIndexOrThrow("img_id")));
                    celebrity.setCelebrityImageBy(cursor.getString(cursor.getColumnIndexOrThrow("img_by")));
                    celebrityList.add(celebrity);
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return celebrityList;
    }

    /**
     * Returns the first row of the given group, in SQLite's returned order, whose
     * question_flag_used is exactly "false". When no row qualifies, the Questions object comes
     * back with no fields set. null is returned only on the branch where the cursor itself is
     * null.
     */
    public Questions getQuestion(String group) {
        Questions questions = new Questions();
        String[] projections = new String[]{
                "question_id",
                "options",
                "correct_answer",
                "image_name",
                "celebrity_id",
                "group_id",
                "is_active",
                "created_date_time",
                "modified_date_time",
                "question_flag_used"
        };
        String selection = "group_id = ?";
        String[] selectionArgs = new String[]{
                group
        };
        Cursor cursor = db.query("tblQuestion", projections, selection, selectionArgs, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // The break below ends the scan at the first unused question, so later rows
                    // are never read and the cursor is closed right after.
                    if (cursor.getString(cursor.getColumnIndexOrThrow("question_flag_used")).equals("false")) {
                        questions.setQuestionId(cursor.getString(cursor.getColumnIndexOrThrow("question_id")));
                        questions.setOptions(cursor.getString(cursor.getColumnIndexOrThrow("options")));
                        questions.setCorrectAnswer(cursor.getString(cursor.getColumnIndexOrThrow("correct_answer")));
                        questions.setImageName(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                        questions.setCelebrityId(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_id")));
                        questions.setGroupId(cursor.getString(cursor.getColumnIndexOrThrow("group_id")));
                        questions.setIsActive(cursor.getString(cursor.getColumnIndexOrThrow("is_active")));
                        questions.setCreatedDateTime(cursor.getString(cursor.getColumnIndexOrThrow("created_date_time")));
                        questions.setModifiedDateTime(cursor.getString(cursor.getColumnIndexOrThrow("modified_date_time")));
                        questions.setQuestionFlagUsed(cursor.getString(cursor.getColumnIndexOrThrow("question_flag_used")));
                        break;
                    }
                } while (cursor.moveToNext());
            }
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } else {
            questions = null;
        }

        return questions;
    }

    /**
     * The selection uses LIKE, so SQLite compares ASCII letters without regard to case and treats
     * % and _ inside image_id as wildcards. Only the first matching row is copied, and a miss
     * returns an Images object with no fields set.
     */
    public Images getImage(String image_id) {
        Images images = new Images();
        String[] projections = new String[]{
                "image_id",
                "image_path_small",
                "image_path_medium",
                "image_path_large",
                "image_name"
        };
        String selection = "image_id LIKE ?";
        String[] selectionArgs = new String[]{
                image_id
        };
        Cursor cursor = db.query("tblImages", projections, selection, selectionArgs, null, null, null);
        if (cursor.moveToFirst()) {
            images.setImageId(cursor.getString(cursor.getColumnIndexOrThrow("image_id")));
            images.setImagePathSmall(cursor.getString(cursor.getColumnIndexOrThrow("image_path_small")));
            images.setImagePathMedium(cursor.getString(cursor.getColumnIndexOrThrow("image_path_medium")));
            images.setImagePathLarge(cursor.getString(cursor.getColumnIndexOrThrow("image_path_large")));
            images.setImageName(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return images;
    }

    /**
     * Collects every image row whose is_present text is exactly "false" and copies five of its
     * columns. is_present itself is only tested, not stored.
     */
    public ArrayList<Images> getImages() {
        int count = 0;
        ArrayList<Images> imagesArrayList = new ArrayList<>();
        String[] projections = new String[]{
                "image_id",
                "image_path_small",
                "image_path_medium",
                "image_path_large",
                "image_name",
                "is_present"
        };
        Cursor cursor = db.query("tblImages", projections, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Images image = new Images();
                // Any is_present value other than the exact text "false", such as "true" or
                // "False", leaves the row out of the list.
                if (cursor.getString(cursor.getColumnIndexOrThrow("is_present")).equals("false")) {
                    count++;
                    image.setImageId(cursor.getString(cursor.getColumnIndexOrThrow("image_id")));
                    image.setImagePathSmall(cursor.getString(cursor.getColumnIndexOrThrow("image_path_small")));
                    image.setImagePathMedium(cursor.getString(cursor.getColumnIndexOrThrow("image_path_medium")));
                    image.setImagePathLarge(cursor.getString(cursor.getColumnIndexOrThrow("image_path_large")));
                    image.setImageName(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                    imagesArrayList.add(image);

                }
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return imagesArrayList;
    }

    /**
     * Replaces the columns DataCpHelper builds from path in the row with this image_id, and
     * returns how many rows changed.
     */
    public long updateImageFlag(String rowId, String path) {
        return db.update("tblImages", DataCpHelper.getUpdatedImagesContentValues(path), "image_id=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Same matching rule as updateImageFlag. The ContentValues come from the audio mapping built
     * from path.
     */
    public long updateAudioFlag(String rowId, String path) {
        return db.update("tblImages", DataCpHelper.getUpdatedAudioContentValues(path), "image_id=?", new String[]{String.valueOf(rowId)});
    }

    /**
     * Returns every group row whose group_id is not SQL NULL, in returned order. getString gives
     * null for a NULL column, which is what the test below checks.
     */
    public ArrayList<Groups> getGroups() {
        ArrayList<Groups> groupsArrayList = new ArrayList<>();
        String[] projections = new String[]{
                "group_id",
                "group_name",
                "sub_group_name",
                "created_date_time"
        };
        Cursor cursor = db.query("tblGroup", projections, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            do {
                Groups groups = new Groups();
                if (cursor.getString(cursor.getColumnIndexOrThrow("group_id")) != null) {
                    groups.setGroupId(cursor.getString(cursor.getColumnIndexOrThrow("group_id")));
                    groups.setGroupName(cursor.getString(cursor.getColumnIndexOrThrow("group_name")));
                    groups.setSubGroupName(cursor.getString(cursor.getColumnIndexOrThrow("sub_group_name")));
                    groups.setGroupCreatedDateTime(cursor.getString(cursor.getColumnIndexOrThrow("created_date_time")));
                    groupsArrayList.add(groups);
                }

            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();

        }

        return groupsArrayList;
    }

    /**
     * Removes every row of tblCelebrity only; the group, image and question tables keep their
     * rows.
     */
    public void deleteAll() {
        db.delete("tblCelebrity", null, null);
    }

    /**
     * Finds the first unused, active question and joins it to its celebrity row. Group "3" ignores
     * sub-groups and searches active questions of all groups. For other groups, the sub-group list
     * sets the filter. A single "0" or "1" means no sub-group filter. Any other single entry, or
     * two to five entries, is bound into an IN list. Six or more fall back to filtering by group
     * only. For example, groupId "2" with subGroupId "4,7" binds "1", "2", "4", "7".
     */
    public Questions getNextQuestion(String groupId, String subGroupId) {
        // split drops trailing empty entries, so "4,5," gives 2 entries and "" gives 1 entry,
        // [""]. A string made only of commas gives 0 entries, and subGroups.get(0) below then
        // throws IndexOutOfBoundsException.
        List<String> subGroups = Arrays.asList(subGroupId.split(","));

        // Assigned by whichever query branch below matches the group and sub-group list.
        Cursor cursor = null;
        // Both lines log at error level on every call, whatever the branch or outcome.
        Log.e("subGroups.size()", "" + subGroups.size());
        Log.e("subGroups[]", "" + subGroups.get(0));

        // Filled in place by the scan at the end of the method once a qualifying row is found.
        Questions questions = new Questions();
        // Exact text comparison, so values such as "03" or " 3" take the else path and are treated
        // as ordinary groups.
        if (groupId.equals("3")) {
            Log.e("SQLiteDB", "mixed group");
            // The comma join with the celebrity_id equality acts as an inner join, so a question
            // whose celebrity_id has no tblCelebrity row is never returned. The select item is
            // qualified with tblQuestion because both tables have a celebrity_id column.
            String sqlQry = "SELECT " +
                    " `question_id` , " +
                    " `options` , " +
                    " `correct_answer` , " +
                    " `image_name` , " +
                    " `tblQuestion`.`celebrity_id` , " +
                    " `group_id`, " +
                    " `sub_group_id` , " +
                    " `is_active` , " +
                    " `created_date_time` , " +
                    " `modified_date_time` , " +
                    "`question_flag_used` , " +
                    "`celebrity_name` , " +
                    " `celebrity_dob` , " +
                    " `celebrity_gender` , " +
                    " `celebrity_summary` , " +
                    " `celebrity_OfficialWebsite` , " +
                    "`celebrity_fbLink` , " +
                    " `celebrity_twitterLink` , " +
                    " `celebrity_youtubeLink` , " +
                    " `celebrity_WikiLink` , " +
                    " `celebrity_imdbLink` , " +
                    " `celebrity_Instagram` , " +
                    "`celebrity_Others` , " +
                    " `img_id`, " +
                    " `img_by` FROM " +
                    " `tblQuestion` , " +
                    " `tblCelebrity` WHERE " +
                    " `tblQuestion`.celebrity_id = " +
                    "`tblCelebrity`.celebrity_id AND " +
                    " `is_active` = ? ";
            // is_active is bound as the text "1". This branch has no group_id condition, so
            // questions from every group qualify.
            String[] selectionArgs = new String[]{
                    "1"
            };
            Log.i("SQLiteDB", sqlQry);
            cursor = db.rawQuery(sqlQry, selectionArgs);

        } else {
            // An empty subGroupId splits to [""] of size 1, so it enters this branch and then the
            // IN (?) query, binding an empty string.
            if (subGroups.size() == 1) {
                // A single "0" or "1" is treated as no sub-group restriction, so only is_active
                // and group_id are checked.
                if (subGroups.get(0).equals("0") || subGroups.get(0).equals("1")) {
                    String sqlQry = "SELECT " +
                            " `question_id` , " +
                            " `options` , " +
                            " `correct_answer` , " +
                            " `image_name` , " +
                            " `tblQuestion`.`celebrity_id` , " +
                            " `group_id`, " +
                            " `sub_group_id` , " +
                            " `is_active` , " +
                            " `created_date_time` , " +
                            " `modified_date_time` , " +
                            "`question_flag_used` , " +
                            "`celebrity_name` , " +
                            " `celebrity_dob` , " +
                            " `celebrity_gender` , " +
                            " `celebrity_summary` , " +
                            " `celebrity_OfficialWebsite` , " +
                            "`celebrity_fbLink` , " +
                            " `celebrity_twitterLink` , " +
                            " `celebrity_youtubeLink` , " +
                            " `celebrity_WikiLink` , " +
                            " `celebrity_imdbLink` , " +
                            " `celebrity_Instagram` , " +
                            "`celebrity_Others` , " +
                            " `img_id` , " +
                            " `img_by` FROM " +
                            " `tblQuestion` , " +
                            " `tblCelebrity` WHERE " +
                            " `tblQuestion`.celebrity_id = " +
                            "`tblCelebrity`.celebrity_id AND " +
                            " `is_active` = ? AND " +
                            " `group_id` = ? ";
                    String[] selectionArgs = new String[]{
                            "1", groupId
                    };
                    Log.i("SQLiteDB", sqlQry);
                    cursor = db.rawQuery(sqlQry, selectionArgs);

                } else {
                    // Any other single entry, including the empty string, is compared against
                    // sub_group_id through a one-element IN list.
                    String sqlQry = "SELECT " +
                            " `question_id` , " +
                            " `options` , " +
                            " `correct_answer` , " +
                            " `image_name` , " +
                            " `tblQuestion`.`celebrity_id` , " +
                            " `group_id`, " +
                            " `sub_group_id` , " +
                            " `is_active` , " +
                            " `created_date_time` , " +
                            " `modified_date_time` , " +
                            "`question_flag_used` , " +
                            "`celebrity_name` , " +
                            " `celebrity_dob` , " +
                            " `celebrity_gender` , " +
                            " `celebrity_summary` , " +
                            " `celebrity_OfficialWebsite` , " +
                            "`celebrity_fbLink` , " +
                            " `celebrity_twitterLink` , " +
                            " `celebrity_youtubeLink` , " +
                            " `celebrity_WikiLink` , " +
                            " `celebrity_imdbLink` , " +
                            " `celebrity_Instagram` , " +
                            "`celebrity_Others` , " +
                            " `img_id`, " +
                            " `img_by` FROM " +
                            " `tblQuestion` , " +
                            " `tblCelebrity` WHERE " +
                            " `tblQuestion`.celebrity_id = " +
                            "`tblCelebrity`.celebrity_id AND " +
                            " `is_active` = ? AND " +
                            " `group_id` = ? AND " +
                            " `sub_group_id` IN (?) ";
                    // Binding order follows the placeholders: is_active, then group_id, then the
                    // single sub-group id.
                    String[] selectionArgs = new String[]{
                            "1", groupId, subGroups.get(0)
                    };
                    Log.i("SQLiteDB", sqlQry);
                    cursor = db.rawQuery(sqlQry, selectionArgs);
                }

            } else if (subGroups.size() == 2) {
                // Each size from two to five has its own statement with exactly that many
                // placeholders, because the number of selectionArgs must equal the number of ?
                // marks. For "4,7" the list is bound as IN ('4','7').
                String sqlQry = "SELECT " +
                        " `question_id` , " +
                        " `options` , " +
                        " `correct_answer` , " +
                        " `image_name` , " +
                        " `tblQuestion`.`celebrity_id` , " +
                        " `group_id`, " +
                        " `sub_group_id` , " +
                        " `is_active` , " +
                        " `created_date_time` , " +
                        " `modified_date_time` , " +
                        "`question_flag_used` , " +
                        "`celebrity_name` , " +
                        " `celebrity_dob` , " +
                        " `celebrity_gender` , " +
                        " `celebrity_summary` , " +
                        " `celebrity_OfficialWebsite` , " +
                        "`celebrity_fbLink` , " +
                        " `celebrity_twitterLink` , " +
                        " `celebrity_youtubeLink` , " +
                        " `celebrity_WikiLink` , " +
                        " `celebrity_imdbLink` , " +
                        " `celebrity_Instagram` , " +
                        "`celebrity_Others` , " +
                        " `img_id`, " +
                        " `img_by` FROM " +
                        " `tblQuestion` , " +
                        " `tblCelebrity` WHERE " +
                        " `tblQuestion`.celebrity_id = " +
                        "`tblCelebrity`.celebrity_id AND " +
                        " `is_active` = ? AND " +
                        " `group_id` = ? AND " +
                        " `sub_group_id` IN (?,?) ";
                // Sub-group ids are bound in the same order the split produced them.
                String[] selectionArgs = new String[]{
                        "1", groupId, subGroups.get(0), subGroups.get(1)
                };
                Log.i("SQLiteDB", sqlQry);
                cursor = db.rawQuery(sqlQry, selectionArgs);
            } else if (subGroups.size() == 3) {
                // Three sub-group entries, each bound to one placeholder in list order.
                String sqlQry = "SELECT " +
                        " `question_id` , " +
                        " `options` , " +
                        " `correct_answer` , " +
                        " `image_name` , " +
                        " `tblQuestion`.`celebrity_id` , " +
                        " `group_id`, " +
                        " `sub_group_id` , " +
                        " `is_active` , " +
                        " `created_date_time` , " +
                        " `modified_date_time` , " +
                        "`question_flag_used` , " +
                        "`celebrity_name` , " +
                        " `celebrity_dob` , " +
                        " `celebrity_gender` , " +
                        " `celebrity_summary` , " +
                        " `celebrity_OfficialWebsite` , " +
                        "`celebrity_fbLink` , " +
                        " `celebrity_twitterLink` , " +
                        " `celebrity_youtubeLink` , " +
                        " `celebrity_WikiLink` , " +
                        " `celebrity_imdbLink` , " +
                        " `celebrity_Instagram` , " +
                        "`celebrity_Others` , " +
                        " `img_id`, " +
                        " `img_by` FROM " +
                        " `tblQuestion` , " +
                        " `tblCelebrity` WHERE " +
                        " `tblQuestion`.celebrity_id = " +
                        "`tblCelebrity`.celebrity_id AND " +
                        " `is_active` = ? AND " +
                        " `group_id` = ? AND " +
                        " `sub_group_id` IN (?,?,?) ";
                String[] selectionArgs = new String[]{
                        "1", groupId, subGroups.get(0), subGroups.get(1), subGroups.get(2)
                };
                Log.i("SQLiteDB", sqlQry);
                cursor = db.rawQuery(sqlQry, selectionArgs);
            } else if (subGroups.size() == 4) {
                // Four sub-group entries, bound in list order after is_active and group_id.
                String sqlQry = "SELECT " +
                        " `question_id` , " +
                        " `options` , " +
                        " `correct_answer` , " +
                        " `image_name` , " +
                        " `tblQuestion`.`celebrity_id` , " +
                        " `group_id`, " +
                        " `sub_group_id` , " +
                        " `is_active` , " +
                        " `created_date_time` , " +
                        " `modified_date_time` , " +
                        "`question_flag_used` , " +
                        "`celebrity_name` , " +
                        " `celebrity_dob` , " +
                        " `celebrity_gender` , " +
                        " `celebrity_summary` , " +
                        " `celebrity_OfficialWebsite` , " +
                        "`celebrity_fbLink` , " +
                        " `celebrity_twitterLink` , " +
                        " `celebrity_youtubeLink` , " +
                        " `celebrity_WikiLink` , " +
                        " `celebrity_imdbLink` , " +
                        " `celebrity_Instagram` , " +
                        "`celebrity_Others` , " +
                        " `img_id`, " +
                        " `img_by` FROM " +
                        " `tblQuestion` , " +
                        " `tblCelebrity` WHERE " +
                        " `tblQuestion`.celebrity_id = " +
                        "`tblCelebrity`.celebrity_id AND " +
                        " `is_active` = ? AND " +
                        " `group_id` = ? AND " +
                        " `sub_group_id` IN (?,?,?,?) ";
                String[] selectionArgs = new String[]{
                        "1", groupId, subGroups.get(0), subGroups.get(1), subGroups.get(2), subGroups.get(3)
                };
                Log.i("SQLiteDB", sqlQry);
                cursor = db.rawQuery(sqlQry, selectionArgs);
            } else if (subGroups.size() == 5) {
                // Five entries is the largest list that gets its own IN clause.
                String sqlQry = "SELECT " +
                        " `question_id` , " +
                        " `options` , " +
                        " `correct_answer` , " +
                        " `image_name` , " +
                        " `tblQuestion`.`celebrity_id` , " +
                        " `group_id`, " +
                        " `sub_group_id` , " +
                        " `is_active` , " +
                        " `created_date_time` , " +
                        " `modified_date_time` , " +
                        "`question_flag_used` , " +
                        "`celebrity_name` , " +
                        " `celebrity_dob` , " +
                        " `celebrity_gender` , " +
                        " `celebrity_summary` , " +
                        " `celebrity_OfficialWebsite` , " +
                        "`celebrity_fbLink` , " +
                        " `celebrity_twitterLink` , " +
                        " `celebrity_youtubeLink` , " +
                        " `celebrity_WikiLink` , " +
                        " `celebrity_imdbLink` , " +
                        " `celebrity_Instagram` , " +
                        "`celebrity_Others` , " +
                        " `img_id`, " +
                        " `img_by` FROM " +
                        " `tblQuestion` , " +
                        " `tblCelebrity` WHERE " +
                        " `tblQuestion`.celebrity_id = " +
                        "`tblCelebrity`.celebrity_id AND " +
                        " `is_active` = ? AND " +
                        " `group_id` = ? AND " +
                        " `sub_group_id` IN (?,?,?,?,?) ";
                String[] selectionArgs = new String[]{
                        "1", groupId, subGroups.get(0), subGroups.get(1), subGroups.get(2), subGroups.get(3), subGroups.get(4)
                };
                Log.i("SQLiteDB", sqlQry);
                cursor = db.rawQuery(sqlQry, selectionArgs);
            } else {

                // Reached by six or more entries. The sub-group list is then ignored and only
                // group_id and is_active filter the rows, as in the "0" or "1" case.
                String sqlQry = "SELECT " +
                        " `question_id` , " +
                        " `options` , " +
                        " `correct_answer` , " +
                        " `image_name` , " +
                        " `tblQuestion`.`celebrity_id` , " +
                        " `group_id`, " +
                        " `sub_group_id` , " +
                        " `is_active` , " +
                        " `created_date_time` , " +
                        " `modified_date_time` , " +
                        "`question_flag_used` , " +
                        "`celebrity_name` , " +
                        " `celebrity_dob` , " +
                        " `celebrity_gender` , " +
                        " `celebrity_summary` , " +
                        " `celebrity_OfficialWebsite` , " +
                        "`celebrity_fbLink` , " +
                        " `celebrity_twitterLink` , " +
                        " `celebrity_youtubeLink` , " +
                        " `celebrity_WikiLink` , " +
                        " `celebrity_imdbLink` , " +
                        " `celebrity_Instagram` , " +
                        "`celebrity_Others` , " +
                        " `img_id`, " +
                        " `img_by` FROM " +
                        " `tblQuestion` , " +
                        " `tblCelebrity` WHERE " +
                        " `tblQuestion`.celebrity_id = " +
                        "`tblCelebrity`.celebrity_id AND " +
                        " `is_active` = ? AND " +
                        " `group_id` = ? ";
                String[] selectionArgs = new String[]{
                        "1", groupId
                };
                Log.i("SQLiteDB", sqlQry);
                cursor = db.rawQuery(sqlQry, selectionArgs);
            }
        }


        // Same selection rule as getQuestion: the first row in returned order with
        // question_flag_used exactly "false" wins. No ORDER BY is given, so SQLite decides which
        // unused question comes first.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(cursor.getColumnIndexOrThrow("question_flag_used")).equals("false")) {
                        questions.setQuestionId(cursor.getString(cursor.getColumnIndexOrThrow("question_id")));
                        questions.setOptions(cursor.getString(cursor.getColumnIndexOrThrow("options")));
                        questions.setCorrectAnswer(cursor.getString(cursor.getColumnIndexOrThrow("correct_answer")));
                        questions.setImageName(cursor.getString(cursor.getColumnIndexOrThrow("image_name")));
                        questions.setCelebrityId(cursor.getString(cursor.getColumnIndexOrThrow("celebrity_id")));
                        questions.setGroupId(cursor.getString(cursor.getColumnIndexOrThrow("group_id")));
                        questions.setIsActive(cursor.getString(cursor.getColumnIndexOrThrow("is_active")));
                        questions.setCreatedDateTime(cursor.getString(cursor.getColumnIndexOrThrow("created_date_time")));
                        questions.setModifiedDateTime(cursor.getString(cursor.getColumnIndexOrThrow("modified_date_time")));
                        questions.setQuestionFlagUsed(cursor.getString(cursor.getColumnIndexOrThrow("question_flag_used")));
                        break;
                    }
                } while (cursor.moveToNext());
            }
            // The cursor is closed whether or not a qualifying row was found, before the possibly
            // unfilled Questions is returned.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();

            }
        } else {
            questions = null;
        }

        return questions;
    }


}
