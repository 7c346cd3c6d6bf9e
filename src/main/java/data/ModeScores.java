package data;

/**
 * One level's best scores (fewest steps) in easy and hard mode. -1 means no win yet.
 */
public class ModeScores {
    int easyScore = -1;
    int hardScore = -1;

    public int getEasyScore() {
        return easyScore;
    }

    public int getHardScore() {
        return hardScore;
    }
}
