/*
 * Checks Scores as a best kept per level and mode, where fewer steps win. saveScore(1, 2, n) fills
 * getKidScores' hard slot and leaves its easy slot at -1.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScoresTest {

    @Test
    public void fewerStepsAreBetterAndTheGameThatSavedTheBestIsANewHighScore() {
        final Scores scores = new Scores();
        assertTrue(scores.isNewHighScore(1, 2, 30));
        scores.saveScore(1, 2, 30);
        assertEquals(30, scores.getKidScores().getHardScore());
        assertEquals(-1, scores.getKidScores().getEasyScore());
        // WinScreen asks after PlayActivity has saved the same score.
        assertTrue(scores.isNewHighScore(1, 2, 30));
        // 31 steps is worse than the stored 30, so it is no high score and saving it leaves 30 in
        // place.
        assertFalse(scores.isNewHighScore(1, 2, 31));
        scores.saveScore(1, 2, 31);
        assertEquals(30, scores.getKidScores().getHardScore());
        scores.saveScore(1, 2, 24);
        assertEquals(24, scores.getKidScores().getHardScore());
        // After 24 is saved, 30 no longer qualifies.
        assertFalse(scores.isNewHighScore(1, 2, 30));
        // A mode or level with nothing saved accepts any count.
        assertTrue(scores.isNewHighScore(1, 4, 99));
        assertTrue(scores.isNewHighScore(2, 2, 99));
    }
}
