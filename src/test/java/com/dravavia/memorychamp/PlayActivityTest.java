/*
 * Plays one small board started from the menu's play button, with level 1 and mode 2 saved and
 * sound on. Robolectric's clock is advanced by hand to check the 5-second image preview and the
 * half-second mark on a wrong pick. Cells are touched with single down events, and each cell's
 * shown image is compared through the resource id its drawable was created from. Scores and
 * options are reread from storage with DataLoader to prove they were saved, not just changed in
 * memory.
 */
package com.dravavia.memorychamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravavia.memorychamp.screen.PausedScreen;
import com.dravavia.memorychamp.screen.WinScreen;
import com.dravavia.memorychamp.view.Board2D;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import data.DataLoader;
import data.GameData;
import data.Level;
import data.Options;
import engine.GameEngine;
import helper.SoundPlayer;

/**
 * A kid level in hard mode (2 x 4 cells, pairs), started from the menu's play button.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ActivityController<GameMainActivity> menu;
    private PlayActivity play;
    private Board2D board;
    private Level level;
    /**
     * Uptime taken just before the play activity is set up, so the preview can have begun no
     * earlier than this.
     */
    private long started;

    @Before
    public void startGameFromMenu() {
        // As at a start of the app, no music plays yet.
        SoundPlayer.stopBackground();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        final GameData game = GameData.getInstance();
        final Options options = game.getOptions();
        options.setLevel(1);
        options.setMode(2);
        options.setSoundOn(true);
        game.save(RuntimeEnvironment.getApplication());
        // The play screen is started from the intent the play button produced, so it gets the
        // menu's real extras.
        menu = Robolectric.buildActivity(GameMainActivity.class).setup();
        menu.get().findViewById(R.id.play).performClick();
        final Intent intent = shadowOf(menu.get()).getNextStartedActivity();
        started = SystemClock.uptimeMillis();
        play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        board = play.findViewById(R.id.ps_container);
        level = GameEngine.getInstance().getLevel();
    }

    @After
    public void closeMenu() {
        // Destroys the menu built in setup so its lifecycle ends with each test.
        menu.destroy();
    }

    private static void idle(long millis) {
        // Advances Robolectric's main-looper clock and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void touch(int cell) {
        // A single ACTION_DOWN is all the board needs to react to a touch.
        board.getCell(cell).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static int background(View view) {
        // The resource id the background was created from identifies the image a cell shows.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private int shown(int cell) {
        return background(board.getCell(cell));
    }

    private String steps() {
        return ((TextView) play.findViewById(R.id.ps_steps)).getText().toString();
    }

    /**
     * The first covered cell after the given one whose image is (or is not) the given cell's.
     */
    private int find(int cell, boolean same) {
        // Scans all 8 cells from index 0, skipping the given cell and any already opened. It
        // throws if no cell fits.
        for (int i = 0; i < 8; i++) {
            if (i != cell && !level.isPressed(i) && (level.getCellImage(i) == level.getCellImage(cell)) == same) {
                return i;
            }
        }
        throw new AssertionError("no such cell");
    }

    @Test
    public void imagesShowForFiveSecondsThenCellsAreCoveredAndTouchesCount() {
        assertEquals(2, board.getRows());
        assertEquals(4, board.getColumns());
        assertEquals(8, board.getChildCount());
        // Starting the activity moves the clock a little; the preview began within that time.
        final long ready = SystemClock.uptimeMillis();
        // A touch during the preview is ignored, so cell 0 stays unpressed.
        touch(0);
        // At started + 4999 the preview, which began no earlier than started, is still showing
        // every image.
        idle(started + 4999 - ready);
        for (int i = 0; i < 8; i++) {
            assertEquals(level.getCellImage(i), shown(i));
        }
        assertFalse(level.isPressed(0));
        // At ready + 5000 the preview, which began no later than ready, is over, so every cell is
        // covered.
        idle(ready + 5000 - SystemClock.uptimeMillis());
        for (int i = 0; i < 8; i++) {
            assertEquals(R.drawable.close, shown(i));
        }
        // The first touch after covering opens the cell and counts as step 1.
        touch(5);
        assertEquals(level.getCellImage(5), shown(5));
        assertEquals("1", steps());
    }

    @Test
    public void matchingCellOpensAndInvalidPickIsMarkedForHalfASecond() {
        idle(5000);
        final int other = find(0, false);
        final int match = find(0, true);
        touch(0);
        // A mismatched second pick still shows its image, adds the invalid mark and counts a step.
        touch(other);
        assertEquals(level.getCellImage(other), shown(other));
        assertEquals(R.drawable.invalid, shadowOf(board.getCell(other).getDrawable()).getCreatedFromResId());
        assertEquals("2", steps());
        // At 499 ms the mark is still there; one more millisecond clears it and covers the cell
        // again. Cell 0 stays open.
        idle(499);
        assertEquals(R.drawable.invalid, shadowOf(board.getCell(other).getDrawable()).getCreatedFromResId());
        idle(1);
        assertNull(board.getCell(other).getDrawable());
        assertEquals(R.drawable.close, shown(other));
        assertEquals(level.getCellImage(0), shown(0));
        assertFalse(level.isPressed(other));
        touch(match);
        assertEquals(level.getCellImage(match), shown(match));
        assertEquals("3", steps());
        // Touching a cell that is already open does not count as a step.
        touch(match);
        assertEquals("3", steps());
    }

    @Test
    public void lastMatchSavesTheScoreAndTheWinScreenShowsTheNewBest() {
        idle(5000);
        // The 4 pairs take two touches each, 8 steps in all, and the last match ends the game.
        for (int i = 0; i < 8; i++) {
            if (!level.isPressed(i)) {
                final int match = find(i, true);
                touch(i);
                touch(match);
            }
        }
        assertEquals("8", steps());
        final Intent intent = shadowOf(play).getNextStartedActivity();
        assertEquals(WinScreen.class.getName(), intent.getComponent().getClassName());
        // Reloading from storage shows the score was saved, not just kept in memory.
        new DataLoader().load(play);
        assertEquals(8, GameData.getInstance().getScores().getKidScores().getHardScore());
        // The win screen is built from the intent the play screen started, so it reads the same
        // score.
        final WinScreen win = Robolectric.buildActivity(WinScreen.class, intent).setup().get();
        assertEquals(play.getString(R.string.new_high_score), ((TextView) win.findViewById(R.id.title)).getText().toString());
        assertEquals("8", ((TextView) win.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void soundButtonSwitchesSoundAndMusicAndSavesAtOnce() {
        // The first player is the menu's background music, started during setup because sound was
        // saved on.
        final ShadowMediaPlayer music = players.get(0);
        assertEquals(R.raw.bg, music.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, music.getState());
        final View sound = play.findViewById(R.id.sound);
        assertEquals(R.drawable.sound_on, background(sound));
        sound.performClick();
        assertEquals(R.drawable.sound_off, background(sound));
        // Turning sound off ends the running music.
        assertEquals(ShadowMediaPlayer.State.END, music.getState());
        // Reloading shows the change was saved at once.
        new DataLoader().load(play);
        assertFalse(GameData.getInstance().getOptions().isSoundOn());
        sound.performClick();
        assertEquals(R.drawable.sound_on, background(sound));
        // Turning sound back on creates a fresh player, so the last one in the list is checked.
        final ShadowMediaPlayer again = players.get(players.size() - 1);
        assertEquals(R.raw.bg, again.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, again.getState());
        new DataLoader().load(play);
        assertTrue(GameData.getInstance().getOptions().isSoundOn());
    }

    @Test
    public void pauseButtonOpensThePauseMenu() {
        // Pause opens the pause screen as a new activity.
        play.findViewById(R.id.ps_pause).performClick();
        assertEquals(PausedScreen.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
    }
}
