/*
 * Pause menu shown over a running game. It offers another level, a restart or a return to the main
 * menu. Choosing another level finishes this screen and opens the options, restart goes through
 * the game launcher, and main menu brings up the existing main activity with clear-top and
 * single-top, which drops the screens above it.
 */
package com.dravavia.memorychamp.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravavia.memorychamp.AppMainActivity;
import com.dravavia.memorychamp.GameMainActivity;
import com.dravavia.memorychamp.R;

import helper.GameLauncher;

public class PausedScreen extends AppMainActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pause_screen);
        findViewById(R.id.main_menu).setOnClickListener(this);
        findViewById(R.id.playAnotherLevel).setOnClickListener(this);
        findViewById(R.id.restart).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.playAnotherLevel) {
            // Finishing first takes the pause screen off the back stack, so going back from the
            // options does not return here.
            finish();
            startActivity(new Intent(this, OptionScreen.class));
        } else if (v.getId() == R.id.restart) {
            GameLauncher.startGame(this);
        } else if (v.getId() == R.id.main_menu) {
            startActivity(new Intent(this, GameMainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }
}
