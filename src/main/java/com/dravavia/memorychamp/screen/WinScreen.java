/*
 * Win screen. It reads the score from the SCORE intent extra (0 if absent) and shows it. When the
 * score store reports a new high score for the current level and mode, it saves the score and
 * changes the title. Its buttons open the options, relaunch the game followed by a full-screen ad,
 * or return to the existing main menu activity.
 */
package com.dravavia.memorychamp.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import data.GameData;
import data.Level;
import data.Scores;

import com.dravavia.memorychamp.AppMainActivity;
import com.dravavia.memorychamp.GameMainActivity;
import com.dravavia.memorychamp.R;

import engine.GameEngine;
import helper.GameLauncher;

public class WinScreen extends AppMainActivity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.win_screen);
        adsLoaded = true;
        findViewById(R.id.main_menu).setOnClickListener(this);
        findViewById(R.id.playAnotherLevel).setOnClickListener(this);
        findViewById(R.id.restart).setOnClickListener(this);
        final GameData game = GameData.getInstance();
        final Scores scores = game.getScores();
        // Level and mode come from the engine singleton, which still holds the level that was just
        // played.
        final Level level = GameEngine.getInstance().getLevel();
        final int levelId = level.getLevelId();
        final int modeId = level.getMode();
        final int newScore = getIntent().getIntExtra("SCORE", 0);
        // The check runs against the stored scores, which PlayActivity.onGameWon has already
        // updated with this score.
        final boolean top = scores.isNewHighScore(levelId, modeId, newScore);
        if (top) {
            scores.saveScore(levelId, modeId, newScore);
            ((TextView) findViewById(R.id.title)).setText(R.string.new_high_score);
        }
        ((TextView) findViewById(R.id.score)).setText(String.valueOf(newScore));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.playAnotherLevel) {
            // Unlike the pause screen, this screen is not finished here, so going back from the
            // options returns to it.
            startActivity(new Intent(this, OptionScreen.class));
        } else if (view.getId() == R.id.restart) {
            // The game is relaunched in place of the finished one. Then a full-screen ad is shown at
            // interval 2.
            GameLauncher.startGame(this);
            showFullScreenAd(2);
        } else if (view.getId() == R.id.main_menu) {
            // Clear-top with single-top reuses the existing main menu and drops the screens
            // stacked above it.
            startActivity(new Intent(this, GameMainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }

    }
}
