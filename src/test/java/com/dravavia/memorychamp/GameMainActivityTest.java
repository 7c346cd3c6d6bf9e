/*
 * Checks the main menu: its button labels, loading the saved options at start, background music
 * while sound is on, and where each button leads. startAfterSaving saves chosen options and then
 * alters them in memory only. The values the menu shows can then only come from storage. Each
 * MediaPlayer the menu creates is captured so the music's state can be asserted.
 */
package com.dravavia.memorychamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.dravavia.memorychamp.screen.HelpScreen;
import com.dravavia.memorychamp.screen.OptionScreen;
import com.dravavia.memorychamp.screen.ScoresScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import data.GameData;
import data.Level;
import data.Options;
import engine.GameEngine;
import helper.SoundPlayer;

@RunWith(RobolectricTestRunner.class)
public class GameMainActivityTest {
    /**
     * Shadows of every MediaPlayer created during a test, in creation order.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /**
     * Saves the options as an earlier run would have, then changes them in memory only.
     */
    private ActivityController<GameMainActivity> startAfterSaving(int level, int mode, boolean sound) {
        // As at a start of the app, no music plays yet.
        SoundPlayer.stopBackground();
        // Every media source gets a 1000 ms duration so the shadow players can be prepared and
        // started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records each new player's shadow in the list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // GameData is a shared instance, so its options carry over between tests unless
        // overwritten here.
        final GameData game = GameData.getInstance();
        final Options options = game.getOptions();
        options.setLevel(level);
        options.setMode(mode);
        options.setSoundOn(sound);
        game.save(RuntimeEnvironment.getApplication());
        // Level and sound are changed only in memory after saving, so the asserted 3 and sound-on
        // prove the menu reloaded the saved copy.
        options.setLevel(1);
        options.setSoundOn(!sound);
        return Robolectric.buildActivity(GameMainActivity.class).setup();
    }

    private static String label(GameMainActivity menu, int id) {
        final View button = menu.findViewById(id);
        // Each button must be visible before its label is read.
        assertEquals(View.VISIBLE, button.getVisibility());
        return ((TextView) button).getText().toString();
    }

    @Test
    public void menuShowsItsButtonsLoadsSavedDataAndPlaysMusicUntilDestroyed() {
        final ActivityController<GameMainActivity> controller = startAfterSaving(3, 2, true);
        final GameMainActivity menu = controller.get();
        assertEquals("Play", label(menu, R.id.play));
        assertEquals("Options", label(menu, R.id.option));
        assertEquals("Scores", label(menu, R.id.score));
        assertEquals("Help", label(menu, R.id.help));
        assertEquals("Exit", label(menu, R.id.exit));
        final GameData game = GameData.getInstance();
        assertEquals(3, game.getOptions().getLevel());
        assertTrue(game.getOptions().isSoundOn());
        // Exactly one player was created, and it plays the background track.
        assertEquals(1, players.size());
        final ShadowMediaPlayer music = players.get(0);
        assertEquals(R.raw.bg, music.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        // Destroying the menu must end the music, which moves the player to END.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
    }

    @Test
    public void noMusicWhileSoundIsOff() {
        // Sound was saved off, so no player may be created even across a full start and destroy.
        startAfterSaving(2, 4, false).destroy();
        assertTrue(players.isEmpty());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndExitLeaves() {
        final GameMainActivity menu = startAfterSaving(4, 2, false).get();
        menu.findViewById(R.id.play).performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        final Level level = GameEngine.getInstance().getLevel();
        // Level 4 with mode 2 gives a board of 4 × 5 = 20 cells, whatever its row and column
        // split.
        assertEquals(4 * 5, level.getRows() * level.getColumns());
        menu.findViewById(R.id.option).performClick();
        assertEquals(OptionScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.score).performClick();
        assertEquals(ScoresScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.help).performClick();
        assertEquals(HelpScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.exit).performClick();
        // Exit only finishes the menu; it starts no other screen.
        assertTrue(menu.isFinishing());
    }
}
