package helper;

import android.app.Activity;
import android.content.Intent;

import com.dravavia.memorychamp.PlayActivity;

import data.GameData;
import data.Level;
import data.Options;
import engine.GameEngine;

/**
 * Starts a game: a new level of the chosen level and mode, shown by a new PlayActivity. An older
 * game's board and the screens above it are closed.
 */
public class GameLauncher {

    public static void startGame(Activity activity) {
        final Options options = GameData.getInstance().getOptions();
        GameEngine.getInstance().startLevel(new Level(options.getLevel(), options.getMode()));
        activity.startActivity(new Intent(activity, PlayActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
