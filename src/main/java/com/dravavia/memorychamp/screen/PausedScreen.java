package com.dravavia.memorychamp.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dravavia.memorychamp.AppMainActivity;
import com.dravavia.memorychamp.R;

import helper.GameLauncher;

/**
 * Pause menu shown over the game.
 */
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
            // The pause screen finishes before options open, so backing out of options skips it.
            finish();
            startActivity(new Intent(this, OptionScreen.class));
        } else if (v.getId() == R.id.restart) {
            // The game is relaunched without finishing this screen.
            GameLauncher.startGame(this);
        } else if (v.getId() == R.id.main_menu) {
            // This goes back to the screen below instead of opening the menu directly.
            onBackPressed();
        }
    }
}
