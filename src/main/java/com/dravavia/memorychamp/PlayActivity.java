/*
 * Game board activity. It sizes a grid from the current level held by the engine singleton,
 * registers itself as the engine's listener and turns cell touches into moves. On the first resume
 * it shows every cell's image for five seconds, then covers all cells and enables input. Engine
 * callbacks drive the feedback: an opened cell shows its image, an invalid move flashes a marker
 * for half a second before the cells are restored, and a win saves the step count and opens the
 * win screen. The sound toggle and pause buttons are also handled here.
 */
package com.dravavia.memorychamp;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import data.GameData;
import data.Level;

import cell.CellEvent;
import com.dravavia.memorychamp.screen.PausedScreen;
import com.dravavia.memorychamp.screen.WinScreen;
import com.dravavia.memorychamp.view.Board2D;
import com.quanotra.basemodule.activities.AdPosition;

import display.ScreenSetup;
import engine.GameEngine;
import engine.GameListener;
import helper.SoundPlayer;
import model.GameEvent;

public class PlayActivity extends AppMainActivity implements GameListener {
    private Board2D board;
    private TextView stepsText;
    /**
     * True until the first onResume starts the preview, so coming back from the pause screen does
     * not replay it.
     */
    private boolean previewPending = true;
    /**
     * Stays false during the preview; initBoard sets it once the cells are covered, and touches
     * made before that are dropped.
     */
    private boolean inputEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adPosition = AdPosition.NONE;
        askForReview = true;
        adsLoaded = true;
        adsAllowed = true;
        resumeAdInterval = 2;
        // The level is read at once, so the engine must hold a level before this activity starts.
        final Level levelDesc = GameEngine.getInstance().getLevel();
        final GameEngine controller = GameEngine.getInstance();
        // Registering here routes the engine's move callbacks below to this activity.
        controller.setListener(this);
        final int rows = levelDesc.getRows();
        final int cols = levelDesc.getColumns();
        setContentView(R.layout.activity_play);
        board = findViewById(R.id.ps_container);
        board.setAlignmentMode(GridLayout.ALIGN_BOUNDS);
        board.setColumnCount(cols);
        board.setRowCount(rows);
        board.setGridSize(rows, cols);
        stepsText = findViewById(R.id.ps_steps);
        int soundIcon = GameData.getInstance().getOptions().isSoundOn() ? R.drawable.sound_on : R.drawable.sound_off;
        findViewById(R.id.sound).setBackgroundResource(soundIcon);
        final int[] seq = levelDesc.getBackgroundValues();
        board.setBackground(seq);
        // The lambda captures the level and engine read at creation, so every touch acts on those
        // objects.
        board.setOnBoardTouchListener((cell, r, c) -> handleCellTouch(levelDesc, controller, cell, r, c));
        ScreenSetup.apply(this);
    }

    private void handleCellTouch(Level levelDesc, GameEngine controller, Board2D.CellView cell, int r, int c) {
        if (inputEnabled) {
            // Cells are numbered row by row: on a 4-column board, row 2 column 1 gives 2*4+1 = 9.
            int cellIndex = r * levelDesc.getColumns() + c;
            final CellEvent item = new CellEvent(cellIndex);
            // A touch on an already pressed cell is only logged; no move is submitted and the step
            // label is left as it is.
            if (!levelDesc.isPressed(cellIndex)) {
                controller.submitMove(item);
                // The steps are read after submitMove, so the label shows the count after the
                // engine has handled this move.
                int steps = levelDesc.getSteps();
                stepsText.setText(String.valueOf(steps));
                Log.d("CELL", "onCellTouch: not pressed ," + cellIndex);
            } else {
                Log.d("CELL", "onCellTouch: already pressed, " + cellIndex);
            }
        }
    }

    @Override
    public void onCellOpened(GameEvent cell) {
        SoundPlayer.playEffect(this, R.raw.open, 1.0f);
        // The cast assumes the engine passes CellEvent objects; any other GameEvent type would
        // throw a ClassCastException here.
        final CellEvent item = (CellEvent) cell;
        Level levelDesc = GameEngine.getInstance().getLevel();
        board.setCellBackground(item.getCellIndex(), levelDesc.getCellImage(item.getCellIndex()));
    }

    @Override
    public void onInvalidMove(GameEvent cell) {
        SoundPlayer.playEffect(this, R.raw.invalid, 0.1f);
        final Level levelDesc = GameEngine.getInstance().getLevel();
        final CellEvent item = (CellEvent) cell;
        final Board2D.CellView cellView = this.board.getCell(item.getCellIndex());
        // The wrongly chosen cell briefly shows its own image with the invalid marker drawn over
        // it.
        cellView.setBackgroundResource(levelDesc.getCellImage(item.getCellIndex()));
        cellView.setImageResource(R.drawable.invalid);
        // After 500 ms the marker is cleared and the cells are restored.
        cellView.postDelayed(() -> this.resetInvalidCell(cellView, levelDesc, item), 500);
    }

    /**
     * Clears the marker, redraws the level's opened cell with its image and covers the wrongly
     * chosen cell again; the opened cell is read when the delay ends, not when the move was made.
     */
    private void resetInvalidCell(Board2D.CellView cellView, Level level, CellEvent event) {
        cellView.setImageDrawable(null);
        board.setCellBackground(level.getOpenedCell(), level.getOpenedCellImage());
        board.setCellBackground(event.getCellIndex(), R.drawable.close);
    }

    @Override
    public void onGameWon(GameEvent cellData) {
        final Level level = GameEngine.getInstance().getLevel();
        // The step count is the score; it is saved here before the win screen opens, and the same
        // value goes to that screen as the SCORE extra.
        final int score = level.getSteps();
        final GameData game = GameData.getInstance();
        final int levelId = level.getLevelId();
        final int modeId = level.getMode();
        game.getScores().saveScore(levelId, modeId, score);
        final Intent intent = new Intent(this, WinScreen.class);
        intent.putExtra("SCORE", score);
        startActivity(intent);
    }

    @Override
    public void onMoveStarted(GameEvent cellData) {

    }

    @Override
    public void onMoveFinished(GameEvent cellData) {

    }

    public void onClick(View v) {
        if (v.getId() == R.id.sound) {
            GameData game = GameData.getInstance();
            // Sound that was on is switched off, and sound that was off is switched on.
            boolean soundWasOn = game.getOptions().isSoundOn();
            // The icon shows the new state, so sound that was on gets the off icon.
            v.setBackgroundResource(soundWasOn ? R.drawable.sound_off : R.drawable.sound_on);
            game.getOptions().setSoundOn(!soundWasOn);
            // The choice is saved right away, so it still holds after this screen closes.
            game.save(this);
            if (!soundWasOn) {
                SoundPlayer.playBackground(this, R.raw.bg, 0.3f);
            } else {
                SoundPlayer.stopBackground();
            }
        } else if (v.getId() == R.id.ps_pause) {
            startActivity(new Intent(this, PausedScreen.class));
        }
    }

    /**
     * Covers every cell with the closed image and only then enables input; a 4x4 board covers
     * indices 0 to 15.
     */
    private void initBoard(int rows, int cols) {
        for (int i = 0; i < rows * cols; i++) {
            board.setCellBackground(i, R.drawable.close);
        }
        inputEnabled = true;
    }

    private void previewBoard() {
        final Level levelDesc = GameEngine.getInstance().getLevel();
        final int rows = board.getRows();
        final int cols = board.getColumns();
        // Shows each cell's real image; a 3x4 board shows indices 0 to 11.
        for (int k = 0; k < rows * cols; k++) {
            final int bid = levelDesc.getCellImage(k);
            board.setCellBackground(k, bid);
        }
        // Covering is posted on the board view 5000 ms later, which is how long the player can
        // memorise the layout.
        board.postDelayed(() -> initBoard(rows, cols), 5000L);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before posting, so only the first resume starts the preview.
        if (previewPending) {
            previewPending = false;
            runOnUiThread(this::previewBoard);
        }
    }
}
