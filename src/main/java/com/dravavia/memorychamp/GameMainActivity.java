/*
 * Main menu activity. On creation it turns off ad placement, loads saved game data, starts
 * background music at volume 0.3, shows a banner ad and checks for updates. Menu buttons play a
 * press animation and then start the game or open the options, scores or help screen. Destroying
 * the menu stops the music, and each resume asks for internet permission.
 */
package com.dravavia.memorychamp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.updatecheck.UpdateChecker;

import com.dravavia.memorychamp.screen.HelpScreen;
import com.dravavia.memorychamp.screen.OptionScreen;
import com.dravavia.memorychamp.screen.ScoresScreen;
import com.quanotra.basemodule.activities.AdPosition;

import data.DataLoader;
import helper.GameLauncher;
import helper.SoundPlayer;
import permission.Permission;

public class GameMainActivity extends AppMainActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adPosition = AdPosition.NONE;
        setContentView(R.layout.activity_main);
        askForReview = true;
        adsLoaded = true;
        // Saved data is loaded before the music starts.
        new DataLoader().load(this);
        SoundPlayer.playBackground(this, R.raw.bg, 0.3f);
        showBannerAd();
        UpdateChecker.checkOnUiThread(this, getAppName());
    }

    /**
     * Click target for the exit view; it takes the same path as the system back action.
     */
    public void exit(View view) {
        onBackPressed();
    }

    /**
     * Picks the action by view ID; clicks from views with any other ID are ignored.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            startViewAnimation(v, true);
            GameLauncher.startGame(this);
        } else if (v.getId() == R.id.option) {
            startViewAnimation(v, true);
            startActivity(new Intent(this, OptionScreen.class));
        } else if (v.getId() == R.id.score) {
            startViewAnimation(v, true);
            startActivity(new Intent(this, ScoresScreen.class));
        } else if (v.getId() == R.id.help) {
            startViewAnimation(v, true);
            startActivity(new Intent(this, HelpScreen.class));
        }
    }

    @Override
    public void onDestroy() {
        // The music is stopped before the base class tears down, so it does not keep playing after
        // the menu is gone.
        SoundPlayer.stopBackground();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the permission request is made again each
        // time the menu comes back to the front.
        askPermission(Permission.INTERNET);
    }
}
