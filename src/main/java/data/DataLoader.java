package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the saved options and scores into GameData, as at a start of the app: an option never
 * saved gets its default, a score never saved is -1, no win.
 */
public class DataLoader {

    public void load(Context context) {
        final GameData game = GameData.getInstance();
        final SharedPreferences store = GameData.store(context);
        final Options options = game.getOptions();
        final Options defaults = new Options();
        options.setLevel(store.getInt(GameData.LEVEL, defaults.getLevel()));
        options.setMode(store.getInt(GameData.MODE, defaults.getMode()));
        options.setSoundOn(store.getBoolean(GameData.SOUND, defaults.isSoundOn()));
        final Scores scores = game.getScores();
        for (int level = 1; level <= 4; level++) {
            for (int mode = 2; mode <= 4; mode += 2) {
                scores.setScore(level, mode, store.getInt(Scores.key(level, mode), -1));
            }
        }
        scores.store = store;
    }
}
