package data;

import android.content.SharedPreferences;

/**
 * Best scores of the four levels in both modes. A score is the number of steps a game took, so
 * lower is better. Each new best is written to storage at once.
 */
public class Scores {
    private final ModeScores[] levels = {new ModeScores(), new ModeScores(), new ModeScores(), new ModeScores()};
    /**
     * Where saveScore writes; set by DataLoader.load and GameData.save. Until then scores are
     * kept in memory only.
     */
    SharedPreferences store;

    public ModeScores getKidScores() {
        return levels[0];
    }

    public ModeScores getBeginnerScores() {
        return levels[1];
    }

    public ModeScores getMediumScores() {
        return levels[2];
    }

    public ModeScores getExpertScores() {
        return levels[3];
    }

    static String key(int level, int mode) {
        return "score_" + level + "_" + mode;
    }

    /**
     * -1 for a level and mode with no win.
     */
    int getScore(int level, int mode) {
        final ModeScores scores = levels[level - 1];
        return mode == 2 ? scores.hardScore : scores.easyScore;
    }

    void setScore(int level, int mode, int score) {
        final ModeScores scores = levels[level - 1];
        if (mode == 2) {
            scores.hardScore = score;
        } else {
            scores.easyScore = score;
        }
    }

    /**
     * Keeps the score when it is the level and mode's first win or takes fewer steps than the
     * best so far.
     */
    public void saveScore(int level, int mode, int score) {
        final int best = getScore(level, mode);
        if (best == -1 || score < best) {
            setScore(level, mode, score);
            if (store != null) {
                store.edit().putInt(key(level, mode), score).apply();
            }
        }
    }

    /**
     * True when no game of this level and mode did better. The game just won has already saved
     * its score, so a score equal to the stored best is that game's own: it is the new best.
     */
    public boolean isNewHighScore(int level, int mode, int score) {
        final int best = getScore(level, mode);
        return best == -1 || score <= best;
    }
}
