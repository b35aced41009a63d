package com.belmerex.eyeguess.database;

import android.os.ResultReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.belmerex.eyeguess.TestSupport.*;
import static org.junit.Assert.*;

/**
 * The bundled questions: 1 and 2 in group 1 (sub-groups 4 and 5), 3 and 4 in group 2 (sub-groups
 * 4 and 6), one for each celebrity of the same id.
 */
@RunWith(RobolectricTestRunner.class)
public class SQLiteDBTest {
    SQLiteDB db;

    @Before
    public void setUp() {
        download(new ResultReceiver(null));
        db = db();
    }

    @Test
    public void getNextQuestionPicksAQuestionOfTheGroupAndSubgroups() {
        assertEquals("2", db.getNextQuestion("1", "5").getQuestionId());
        assertNull(db.getNextQuestion("1", "6").getQuestionId());
        assertEquals("4", db.getNextQuestion("2", "5,6").getQuestionId());
        assertEquals("4", db.getNextQuestion("2", "5,6,7").getQuestionId());
        assertNull(db.getNextQuestion("2", "5,7,8,9").getQuestionId());
        assertEquals("3", db.getNextQuestion("2", "4,5,7,8,9").getQuestionId());
        // Six or more sub-groups, "0" (all) and "1" (none saved) search the whole group.
        assertEquals("3", db.getNextQuestion("2", "7,8,9,10,11,12").getQuestionId());
        assertEquals("1", db.getNextQuestion("1", "0").getQuestionId());
        assertEquals("3", db.getNextQuestion("2", "1").getQuestionId());
        // Mixed takes any group.
        assertNotNull(db.getNextQuestion("3", "99").getQuestionId());
    }

    @Test
    public void getNextQuestionSkipsTheQuestionsOfCelebritiesAlreadyGuessed() {
        // getQuestion leaves the connection open for the calls that follow.
        assertEquals("1", db.getQuestion("1").getQuestionId());
        db.updateQuestionsAnswer("1");
        assertEquals("2", db.getNextQuestion("1", "0").getQuestionId());
        db.updateQuestionsAnswer("2");
        assertNull(db.getNextQuestion("1", "0").getQuestionId());
        assertEquals("2", db.getNextQuestion("3", "0").getGroupId());
    }

    @Test
    public void anAudioDownloadLeavesThePictureMissing() {
        db.updateAudioFlag("1", "/music/1.mp3");
        assertEquals(4, db.getImages().size());
    }
}
