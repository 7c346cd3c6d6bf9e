/*
 * Scores table built in code: a 3-by-5 grid of text views in which row 0 holds the level titles,
 * column 0 holds the mode titles and the other eight cells hold scores. onCreate styles every
 * cell, adds the cells row by row to the table layout, then fills the score cells from the saved
 * scores of the four levels. A stored score of -1 leaves a cell at its no-win text. The play
 * button acts as back.
 */
package com.dravavia.memorychamp.screen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import data.GameData;
import data.ModeScores;
import data.Scores;

import com.dravavia.memorychamp.AppMainActivity;
import com.dravavia.memorychamp.R;

import app.util.AppUtils;

public class ScoresScreen extends AppMainActivity implements View.OnClickListener {
    /**
     * Indexed [row][column]: row 0 is the header, rows 1 and 2 are easy and hard, columns 1 to 4
     * are kid, beginner, medium and expert, and [0][0] is a blank corner.
     */
    private final TextView[][] cells = new TextView[3][5];
    private TableLayout table;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.score_screen);
        table = findViewById(R.id.tblView);
        final Typeface levelTitleTypeface = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.font_eczar_regular));
        final Typeface modeTitleTypeface = Typeface.createFromAsset(getAssets(),
                getResources().getString(R.string.font_berkshire_swash_regular));
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                // Every cell, including the blank corner, gets the text color and padding before
                // the corner check, so the corner is padded like the other cells.
                cells[i][j] = new TextView(this);
                cells[i][j].setTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));
                // The 6 dp padding is converted to pixels for this screen's density.
                final int padding = (int) AppUtils.dpToPx(6.0f, this);
                cells[i][j].setPadding(padding, padding, padding, padding);
                // The top-left corner gets no text, font or size.
                if (i == 0 && j == 0)
                    continue;
                if (i == 0 && j == 1) {
                    cells[i][j].setTypeface(levelTitleTypeface);
                    cells[i][j].setText(R.string.kid);
                    // getDimension returns pixels, hence COMPLEX_UNIT_PX rather than sp.
                    cells[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.scores_level_title));
                } else if (i == 0 && j == 2) {
                    cells[i][j].setText(R.string.beginner);
                    cells[i][j].setTypeface(levelTitleTypeface);
                    cells[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.scores_level_title));
                } else if (i == 0 && j == 3) {
                    cells[i][j].setText(R.string.medium);
                    cells[i][j].setTypeface(levelTitleTypeface);
                    cells[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.scores_level_title));
                } else if (i == 0 && j == 4) {
                    cells[i][j].setText(R.string.expert);
                    cells[i][j].setTypeface(levelTitleTypeface);
                    cells[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.scores_level_title));
                } else if (i == 1 && j == 0) {
                    cells[i][j].setText(R.string.easy);
                    cells[i][j].setTypeface(modeTitleTypeface);
                    cells[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.scores_mode_title));
                } else if (i == 2 && j == 0) {
                    cells[i][j].setText(R.string.hard);
                    cells[i][j].setTypeface(modeTitleTypeface);
                    cells[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.scores_mode_title));
                } else {
                    // Score cells start as "no win" and keep it unless fillColumn finds a recorded
                    // score.
                    cells[i][j].setTypeface(levelTitleTypeface);
                    cells[i][j].setText(R.string.no_win);
                    cells[i][j].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.scores_values_size));
                }
            }
        }
        // The sizes come from the array itself, so the table always matches it: 3 rows of 5.
        buildTable(cells.length, cells[0].length);
        findViewById(R.id.play).setOnClickListener(this);
        populateScores();
    }

    /**
     * Adds one TableRow per array row, with its cells in column order; each cell view gets its
     * parent here, so this runs once per activity.
     */
    private void buildTable(int rows, int cols) {
        for (int i = 0; i < rows; i++) {
            final TableRow tr = new TableRow(this);
            final RelativeLayout.LayoutParams trParam = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            tr.setLayoutParams(trParam);
            for (int j = 0; j < cols; j++)
                tr.addView(cells[i][j]);
            table.addView(tr);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            onBackPressed();
        }
    }

    private void populateScores() {
        GameData game = GameData.getInstance();
        final Scores scores = game.getScores();
        ModeScores[] modeScores = new ModeScores[]{
                scores.getKidScores(),
                scores.getBeginnerScores(),
                scores.getMediumScores(),
                scores.getExpertScores(),
        };
        // Table columns 1-4 are filled from array slots 0-3, since column 0 holds the mode titles.
        for (int i = 1; i <= modeScores.length; i++) {
            // For example, i = 1 fills table column 1 from slot 0, the kid scores.
            fillColumn(modeScores[i - 1], i);
        }
    }

    /**
     * Writes a level's easy score into row 1 and its hard score into row 2 of the given column;
     * for example, easy 14 and hard -1 show 14 and leave the hard cell at no win.
     */
    private void fillColumn(ModeScores modeScore, int column) {
        int easyScore = modeScore.getEasyScore();
        int hardScore = modeScore.getHardScore();
        if (easyScore != -1)
            cells[1][column].setText(String.valueOf(easyScore));
        if (hardScore != -1)
            cells[2][column].setText(String.valueOf(hardScore));
    }
}
