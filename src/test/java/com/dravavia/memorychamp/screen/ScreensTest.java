/*
 * Drives the game's pause, win, option, score and help screens through Robolectric, clicking their
 * views and checking which screen each click starts, with which flags, and what ends up in the
 * shared GameData and GameEngine singletons. Each test reloads stored data first, so values saved
 * by saveOptions or Scores reach the screens as they would after a restart. assertStarted consumes
 * started intents in order, so several clicks on one screen are checked one after another.
 */
package com.dravavia.memorychamp.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravavia.memorychamp.GameMainActivity;
import com.dravavia.memorychamp.PlayActivity;
import com.dravavia.memorychamp.R;
import com.dravavia.memorychamp.view.PresetValueButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cell.CellEvent;
import data.DataLoader;
import data.GameData;
import data.Level;
import data.Options;
import data.Scores;
import engine.GameEngine;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * GameData is a singleton, so the options and scores set here are the ones the screens read.
     */
    private final GameData game = GameData.getInstance();

    @Before
    public void startApp() {
        // Loads the stored options and scores into that singleton, as an app start would.
        new DataLoader().load(app);
    }

    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Takes the next recorded start off the screen's queue, so repeated calls see starts in the
     * order they happened; if the screen started nothing, the result is null and the call throws.
     */
    private static Intent assertStarted(Activity from, Class<?> screen) {
        final Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The screens above the menu close and the menu that is there already comes forward.
     */
    private static void assertMenuReopened(Activity from) {
        // Masking keeps only these two flags, so extra flags on the intent do not matter, but both
        // of these must be set.
        final int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        assertEquals(flags, assertStarted(from, GameMainActivity.class).getFlags() & flags);
    }

    /**
     * A new game closes the old board and the screens above it.
     */
    private static void assertGameRestarted(Activity from, Object oldLevel) {
        // Only CLEAR_TOP is required here; a new Level object in the engine shows that the restart
        // began a fresh game.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, assertStarted(from, PlayActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertNotSame(oldLevel, GameEngine.getInstance().getLevel());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /**
     * Persisted with game.save, so a later DataLoader.load reads these values back.
     */
    private void saveOptions(int level, int mode, boolean sound) {
        final Options options = game.getOptions();
        options.setLevel(level);
        options.setMode(mode);
        options.setSoundOn(sound);
        game.save(app);
    }

    @Test
    public void pauseMenuOpensTheMenuOptionsOrANewGameInPlaceOfTheOld() {
        final PausedScreen menu = start(PausedScreen.class, null);
        menu.findViewById(R.id.main_menu).performClick();
        assertMenuReopened(menu);
        final PausedScreen other = start(PausedScreen.class, null);
        other.findViewById(R.id.playAnotherLevel).performClick();
        assertTrue(other.isFinishing());
        assertStarted(other, OptionScreen.class);
        final PausedScreen restart = start(PausedScreen.class, null);
        // The engine's current level is captured before the click, so the restart can be shown to
        // replace it.
        final Object before = GameEngine.getInstance().getLevel();
        restart.findViewById(R.id.restart).performClick();
        assertGameRestarted(restart, before);
    }

    @Test
    public void winScreenWithoutANewBestKeepsItsTitleAndItsButtonsLeadOn() {
        saveOptions(2, 4, false);
        // Level 2 with mode 4 is read back below as the beginner easy score, here a stored best of
        // 10.
        game.getScores().saveScore(2, 4, 10);
        GameEngine.getInstance().startLevel(new Level(2, 4));
        // A win in 12 steps against a best of 10 is no new best, so the title stays you_won and
        // the stored 10 is kept.
        final WinScreen win = start(WinScreen.class, new Intent(app, WinScreen.class).putExtra("SCORE", 12));
        assertEquals(app.getString(R.string.you_won), text(win.findViewById(R.id.title)));
        assertEquals("12", text(win.findViewById(R.id.score)));
        assertEquals(10, game.getScores().getBeginnerScores().getEasyScore());
        win.findViewById(R.id.playAnotherLevel).performClick();
        assertStarted(win, OptionScreen.class);
        final Object played = GameEngine.getInstance().getLevel();
        win.findViewById(R.id.restart).performClick();
        assertGameRestarted(win, played);
        win.findViewById(R.id.main_menu).performClick();
        assertMenuReopened(win);
    }

    @Test
    public void optionsChangedDuringAGameLeaveTheScoreWithThePlayedLevelAndMode() {
        saveOptions(2, 4, false);
        final PausedScreen pause = start(PausedScreen.class, null);
        pause.findViewById(R.id.restart).performClick();
        // The play screen is built from the intent the restart click queued, and the option screen
        // from the next start queued after that.
        final PlayActivity play = start(PlayActivity.class, assertStarted(pause, PlayActivity.class));
        pause.findViewById(R.id.playAnotherLevel).performClick();
        final OptionScreen options = start(OptionScreen.class, assertStarted(pause, OptionScreen.class));
        // These choices are saved at once, yet the assertions below show the running game's score
        // still goes to beginner easy.
        press(options, R.id.level_expert);
        press(options, R.id.mode_hard);
        final Level level = GameEngine.getInstance().getLevel();
        // Pairs the 12 cells by image: for each cell not yet pressed, it submits that cell and
        // then each later unpressed cell with the same image, and the test expects this to clear
        // the board in 12 moves.
        for (int first = 0; first < 12; first++) {
            for (int cell = first; cell < 12; cell++) {
                if (!level.isPressed(cell) && level.getCellImage(cell) == level.getCellImage(first)) {
                    GameEngine.getInstance().submitMove(new CellEvent(cell));
                }
            }
        }
        final WinScreen win = start(WinScreen.class, assertStarted(play, WinScreen.class));
        assertEquals(app.getString(R.string.new_high_score), text(win.findViewById(R.id.title)));
        // Reloading from storage shows that 12 was written under beginner easy, while expert hard
        // still holds -1, the value for no score.
        new DataLoader().load(app);
        assertEquals(12, game.getScores().getBeginnerScores().getEasyScore());
        assertEquals(-1, game.getScores().getExpertScores().getHardScore());
    }

    private static void press(Activity screen, int id) {
        // Taps the view with a touch down and then a touch up, instead of calling performClick.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        }
    }

    /**
     * Whether the button is checked, after making sure its image says the same.
     */
    private static boolean checked(Activity screen, int id) {
        final PresetValueButton button = screen.findViewById(id);
        final ImageView image = button.findViewById(R.id.text_view_value);
        // The image must come from select_true exactly when the button is checked, so a checked
        // button showing another drawable fails here, and so does an unchecked one showing
        // select_true.
        assertEquals(button.isChecked(), shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.select_true);
        return button.isChecked();
    }

    @Test
    public void optionsShowTheSavedChoicesAndSaveEachChangeAtOnce() {
        // Saved as level 3, mode 4 and sound on, which the first screen shows as medium, easy and
        // sound on.
        saveOptions(3, 4, true);
        final OptionScreen first = start(OptionScreen.class, null);
        assertTrue(checked(first, R.id.level_medium));
        assertFalse(checked(first, R.id.level_kid));
        assertTrue(checked(first, R.id.mode_easy));
        assertTrue(checked(first, R.id.sound_on));
        press(first, R.id.level_expert);
        press(first, R.id.mode_hard);
        press(first, R.id.sound_off);
        assertFalse(checked(first, R.id.level_medium));
        assertFalse(checked(first, R.id.mode_easy));
        // A restart reads what was saved; the defaults (beginner, easy, sound on) differ from it.
        new DataLoader().load(app);
        // After expert and hard are pressed, the stored values read back as level 4 and mode 2.
        assertEquals(4, game.getOptions().getLevel());
        assertEquals(2, game.getOptions().getMode());
        assertFalse(game.getOptions().isSoundOn());
        final OptionScreen again = start(OptionScreen.class, null);
        assertTrue(checked(again, R.id.level_expert));
        assertTrue(checked(again, R.id.mode_hard));
        assertTrue(checked(again, R.id.sound_off));
        assertFalse(checked(again, R.id.sound_on));
        again.findViewById(R.id.play).performClick();
        assertTrue(again.isFinishing());
    }

    /**
     * Row 0 holds the headings; row and column index the TableRow children directly, and each cell
     * must be a TextView.
     */
    private static String cell(TableLayout table, int row, int column) {
        return text((TextView) ((TableRow) table.getChildAt(row)).getChildAt(column));
    }

    @Test
    public void scoresTableShowsEachLevelsBestStepsOrNoWinAfterARestart() {
        final Scores scores = game.getScores();
        // Saved as (level, mode, steps): level 1 mode 4 shows at row 1 column 1, level 4 mode 4 at
        // row 1 column 4, and level 4 mode 2 at row 2 column 4, so mode 4 maps to row 1, mode 2 to
        // row 2, and level n to column n.
        scores.saveScore(1, 4, 12);
        scores.saveScore(4, 4, 41);
        scores.saveScore(4, 2, 30);
        new DataLoader().load(app);
        final ScoresScreen screen = start(ScoresScreen.class, null);
        final TableLayout table = screen.findViewById(R.id.tblView);
        final String noWin = app.getString(R.string.no_win);
        assertEquals(app.getString(R.string.expert), cell(table, 0, 4));
        assertEquals("12", cell(table, 1, 1));
        assertEquals(noWin, cell(table, 2, 1));
        // Levels 2 and 3 have no score in either row, so each of those cells shows the no_win
        // text.
        for (int column = 2; column <= 3; column++) {
            assertEquals(noWin, cell(table, 1, column));
            assertEquals(noWin, cell(table, 2, column));
        }
        assertEquals("41", cell(table, 1, 4));
        assertEquals("30", cell(table, 2, 4));
        screen.findViewById(R.id.play).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void helpShowsTheInstructionsAndGoesBack() {
        final HelpScreen help = start(HelpScreen.class, null);
        assertEquals(app.getString(R.string.help_text), text(help.findViewById(R.id.instructions)));
        help.findViewById(R.id.play).performClick();
        assertTrue(help.isFinishing());
    }
}
