package data;

/**
 * The player's choices. Level: 1 kid, 2 beginner, 3 medium, 4 expert. Mode: how many cells share
 * an image, 2 hard or 4 easy.
 */
public class Options {
    private int level = 2;
    private int mode = 4;
    private boolean soundOn = true;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isSoundOn() {
        return soundOn;
    }

    public void setSoundOn(boolean soundOn) {
        this.soundOn = soundOn;
    }
}
