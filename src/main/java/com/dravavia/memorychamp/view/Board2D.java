/*
 * A GridLayout that builds a rows-by-columns grid of image cells, sizes them from the screen and a
 * dimension resource, and reports touch-downs on cells to one registered listener. setGridSize
 * must be called before getCell, setCellBackground or either setBackground, because it allocates
 * the cell array and adds the child views. Cells are addressed either by row and column or by a
 * flat position counted row by row. The constructor reads the display size through the hosting
 * activity, so the context passed in must be an AppCompatActivity.
 */
package com.dravavia.memorychamp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import com.dravavia.memorychamp.R;

import app.util.AppUtils;

public class Board2D extends GridLayout {
    public int rows;
    public int columns;

    private final int screenWidth;
    private final int screenHeight;

    protected CellView[][] cells;

    /**
     * Returns true only for ACTION_DOWN, so the cell consumes the start of the gesture even when
     * no listener is set; every other action returns false.
     */
    private boolean onCellTouch(CellView cellView, int rowPos, int colPos, View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (boardTouchListener != null)
                boardTouchListener.onCellTouched(cellView, rowPos, colPos);
            //handled touch
            return true;
        } else return false;
    }

    public static class CellView extends AppCompatImageView {
        public CellView(Context context) {
            super(context);
        }
    }

    /**
     * Decodes the flat row-major position: with 4 columns, position 9 gives row 9 / 4 = 2 and
     * column 9 % 4 = 1.
     */
    public CellView getCell(int position) {
        int rowPos = position / columns;
        int colPos = position % columns;

        return cells[rowPos][colPos];
    }

    public void setCellBackground(int position, int background) {
        Log.d("SETBG", "setBackground: position " + position + ", bg : " + background);
        CellView cell = getCell(position);
        cell.setBackgroundResource(background);
    }

    /**
     * Cell width divides the game_container dimension by columns, while cell height divides the
     * smaller screen side, less the pixel value AppUtils.dpToPx gives for 60 dp, by rows; e.g. a
     * min side of 1080 and a converted 180 leave 900, so 4 rows are 225 pixels high. Integer
     * division drops any remainder.
     */
    private void buildCells() {
        int minDimen = Math.min(screenWidth, screenHeight);
        int gameGridDimen = (int) getResources().getDimension(R.dimen.game_container);
        int gameGridHeight = (int) (minDimen - AppUtils.dpToPx(60, getContext()));
        int cellSideDimen = gameGridDimen / columns;
        int cellSideHeight = gameGridHeight / rows;
        // Ids start here and rise by one per cell in row-major order, so the cell at position p
        // gets id 7777 + p.
        int buttonId = 7777;

        // This single LayoutParams instance is shared by every cell.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(cellSideDimen, cellSideHeight);

        for (int rowPos = 0; rowPos < rows; rowPos++) {
            for (int colPos = 0; colPos < columns; colPos++) {

                // Final copies of the loop indices so the touch lambda captures this cell's
                // coordinates.
                final int rp = rowPos, cp = colPos;

                CellView cellView = new CellView(getContext());
                cells[rowPos][colPos] = cellView;
                cellView.setLayoutParams(params);
                cellView.setId(buttonId);
                cellView.setOnTouchListener((v, event) -> onCellTouch(cellView, rp, cp, v, event));
                // Same row-major position that getCell decodes, so cells are inserted in grid
                // order.
                int position = colPos + (columns * rowPos);
                addView(cellView, position);
                buttonId++;
            }
        }
    }

    /**
     * Must run before any cell access: it allocates the array that buildCells then fills.
     */
    public void setGridSize(int row, int col) {
        rows = row;
        columns = col;
        cells = new CellView[rows][columns];

        buildCells();
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }

    public Board2D(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
    }

    /**
     * Reports the click as handled without calling the superclass implementation.
     */
    @Override
    public boolean performClick() {
        return true;
    }

    /**
     * Consumes the flat array row by row; a shorter array throws inside the loop, which is caught
     * and logged, leaving the cells before that point already updated.
     */
    public void setBackground(int[] background) {
        try {
            int counter = 0;
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    cells[i][j].setBackgroundResource(background[counter++]);
                }
            }
        } catch (Exception e) {
            Log.d("Board2DBgAllItem", "" + e);
        }
    }


    /**
     * Takes the background for each cell from the matching row and column; a shorter array is
     * caught and logged the same way.
     */
    public void setBackground(int[][] background) {
        try {
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < columns; j++) {
                    cells[i][j].setBackgroundResource(background[i][j]);
                }
            }
        } catch (Exception e) {
            Log.d("Board2DBgAllItem", "" + e);
        }
    }

    /**
     * Called on touch-down with the touched cell and its row and column.
     */
    public interface OnBoardTouchListener {

        void onCellTouched(CellView cellView, int rowPos, int colPos);

    }

    private OnBoardTouchListener boardTouchListener;

    public void setOnBoardTouchListener(OnBoardTouchListener l) {
        boardTouchListener = l;
    }

}
