package data;

import com.dravavia.memorychamp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One game's board: which image lies under each cell (row-major), which cells are open and how
 * many steps were taken. Each image lies under exactly mode cells.
 */
public class Level {
    /**
     * Rows and columns of the levels 1 kid to 4 expert. Every cell count divides by 2 and by 4,
     * so the images fill the board in both modes.
     */
    private static final int[][] SIZES = {{2, 4}, {3, 4}, {4, 4}, {4, 5}};
    /**
     * Expert in hard mode, 20 cells in pairs, needs all ten.
     */
    private static final int[] IMAGES = {R.drawable.cell_1, R.drawable.cell_2, R.drawable.cell_3,
            R.drawable.cell_4, R.drawable.cell_5, R.drawable.cell_6, R.drawable.cell_7,
            R.drawable.cell_8, R.drawable.cell_9, R.drawable.cell_10};

    private final int levelId;
    private final int rows;
    private final int columns;
    private final int mode;
    private final int[] cellImages;
    private final boolean[] pressed;
    private int pressedCount;
    private int steps;
    /**
     * The cell opened last, -1 before the first one.
     */
    private int openedCell = -1;
    /**
     * Open cells of the image being matched; back to 0 once all mode cells of it are open.
     */
    private int openCount;

    /**
     * A new, covered board of the level's size with the images shuffled. Mode 2 (hard) puts each
     * image under two cells, mode 4 (easy) under four.
     */
    public Level(int levelId, int mode) {
        this.levelId = levelId;
        rows = SIZES[levelId - 1][0];
        columns = SIZES[levelId - 1][1];
        this.mode = mode;
        final int cells = rows * columns;
        final List<Integer> images = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            images.add(IMAGES[i / mode]);
        }
        Collections.shuffle(images);
        cellImages = new int[cells];
        for (int i = 0; i < cells; i++) {
            cellImages[i] = images.get(i);
        }
        pressed = new boolean[cells];
    }

    public int getLevelId() {
        return levelId;
    }

    public int getMode() {
        return mode;
    }

    public int getRows() {
        return rows;
    }

    public int getColumns() {
        return columns;
    }

    /**
     * What each cell shows now, row-major: its image once open, else the cover.
     */
    public int[] getBackgroundValues() {
        final int[] values = new int[cellImages.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = pressed[i] ? cellImages[i] : R.drawable.close;
        }
        return values;
    }

    public boolean isPressed(int cellIndex) {
        return pressed[cellIndex];
    }

    public int getSteps() {
        return steps;
    }

    public int getCellImage(int cellIndex) {
        return cellImages[cellIndex];
    }

    public int getOpenedCell() {
        return openedCell;
    }

    public int getOpenedCellImage() {
        return cellImages[openedCell];
    }

    /**
     * True while some cells of an image are open and the rest of that image is still covered.
     */
    public boolean hasOpenCell() {
        return openCount > 0;
    }

    public void addStep() {
        steps++;
    }

    /**
     * Opens the cell for good. The mode-th cell of an image completes it, and the next cell may
     * be any image again.
     */
    public void open(int cellIndex) {
        pressed[cellIndex] = true;
        pressedCount++;
        openedCell = cellIndex;
        openCount = (openCount + 1) % mode;
    }

    public boolean isCompleted() {
        return pressedCount == pressed.length;
    }
}
