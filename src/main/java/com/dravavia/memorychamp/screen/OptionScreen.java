/*
 * Options screen with three preset radio groups for level, mode and sound. On creation it checks
 * the buttons that match the stored options. Each change in a group maps the checked button's ID
 * to a stored value and saves it at once, and a sound change also starts or stops the background
 * music. The play button acts as back.
 */
package com.dravavia.memorychamp.screen;

import android.os.Bundle;
import android.view.View;

import data.GameData;
import data.Options;

import com.dravavia.memorychamp.AppMainActivity;
import com.dravavia.memorychamp.R;
import com.dravavia.memorychamp.view.PresetRadioGroup;
import com.dravavia.memorychamp.view.PresetValueButton;

import helper.SoundPlayer;

public class OptionScreen extends AppMainActivity implements View.OnClickListener, PresetRadioGroup.OnCheckedChangeListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.option_screen);
        final PresetRadioGroup levelBox = findViewById(R.id.level_type);
        final PresetRadioGroup modeBox = findViewById(R.id.radio_group_mode);
        final PresetRadioGroup soundBox = findViewById(R.id.sound_mode);
        levelBox.setOnCheckedChangeListener(this);
        modeBox.setOnCheckedChangeListener(this);
        soundBox.setOnCheckedChangeListener(this);
        findViewById(R.id.play).setOnClickListener(this);
        refreshSelections();
    }

    /**
     * Maps stored levels 1 to 4 to the kid, beginner, medium and expert buttons; any other value
     * falls back to kid.
     */
    private PresetValueButton levelButton(int levelId) {
        int bid;
        if (levelId == 1)
            bid = R.id.level_kid;
        else if (levelId == 2)
            bid = R.id.level_beginner;
        else if (levelId == 3)
            bid = R.id.level_medium;
        else if (levelId == 4)
            bid = R.id.level_expert;
        else
            bid = R.id.level_kid;
        return findViewById(bid);
    }

    private PresetValueButton modeButton(int mode) {
        // Stored mode 2 selects hard; every other value selects easy.
        int bid = mode == 2 ? R.id.mode_hard : R.id.mode_easy;
        return findViewById(bid);
    }

    private PresetValueButton soundButton(boolean soundOn) {
        int bid = soundOn ? R.id.sound_on : R.id.sound_off;
        return findViewById(bid);
    }

    /**
     * Reads the shared options and checks one button in each group; onCreate calls it after the
     * listeners are attached.
     */
    private void refreshSelections() {
        final GameData game = GameData.getInstance();
        final Options options = game.getOptions();
        levelButton(options.getLevel()).setChecked(true);
        modeButton(options.getMode()).setChecked(true);
        soundButton(options.isSoundOn()).setChecked(true);
    }

    @Override
    public void onCheckedChanged(View group, View v, boolean checked, int id) {
        if (group.getId() == R.id.radio_group_mode) {
            setMode(id);
        } else if (group.getId() == R.id.level_type) {
            setLevel(id);
        } else if (group.getId() == R.id.sound_mode) {
            setSound(id);
        }
    }

    private void setLevel(int levelId) {
        // Starts at 2, so the beginner button and any unmatched ID both store level 2, while kid,
        // medium and expert store 1, 3 and 4.
        int id = 2;
        if (levelId == R.id.level_kid)
            id = 1;
        else if (levelId == R.id.level_medium)
            id = 3;
        else if (levelId == R.id.level_expert)
            id = 4;
        GameData game = GameData.getInstance();
        game.getOptions().setLevel(id);
        game.save(getApplicationContext());
    }

    private void setMode(int modeId) {
        // Hard stores 2 and any other button stores 4, which modeButton reads back as easy.
        int mode = modeId == R.id.mode_hard ? 2 : 4;
        GameData game = GameData.getInstance();
        game.getOptions().setMode(mode);
        // Each change is written as soon as it is made, using the application context.
        game.save(getApplicationContext());
    }

    private void setSound(int soundId) {
        // The stored flag is the inverse of choosing "off".
        boolean soundOff = soundId == R.id.sound_off;
        GameData game = GameData.getInstance();
        game.getOptions().setSoundOn(!soundOff);
        game.save(getApplicationContext());
        // The music follows the new setting at once, at the same 0.3 volume the main menu uses.
        if (!soundOff) {
            SoundPlayer.playBackground(this, R.raw.bg, 0.3f);
        } else {
            SoundPlayer.stopBackground();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            onBackPressed();
        }
    }
}
