package data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The options and best scores of the process. DataLoader fills them from storage at start.
 */
public class GameData {
    static final String STORE = "game_data";
    static final String LEVEL = "level";
    static final String MODE = "mode";
    static final String SOUND = "sound";

    private static final GameData instance = new GameData();

    private final Options options = new Options();
    private final Scores scores = new Scores();

    public static GameData getInstance() {
        return instance;
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public Options getOptions() {
        return options;
    }

    public Scores getScores() {
        return scores;
    }

    /**
     * Writes the options. Scores write themselves when saved; from here on they write to this
     * store too.
     */
    public void save(Context context) {
        final SharedPreferences store = store(context);
        store.edit()
                .putInt(LEVEL, options.getLevel())
                .putInt(MODE, options.getMode())
                .putBoolean(SOUND, options.isSoundOn())
                .apply();
        scores.store = store;
    }
}
