/*
 * Drives the GameEngine singleton with CellEvents and records its GameListener callbacks as one
 * letter each, checking the order. The first test plays level 1 in mode 4: 8 cells holding two
 * images four times each. Opening a cell of the other image before the first image is fully open
 * is rejected. The second test checks that levels 1 to 4 grow in cell count for modes 2 and 4 and
 * hold each image exactly mode times.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravavia.memorychamp.R;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import cell.CellEvent;
import data.Level;
import model.GameEvent;

public class GameEngineTest implements GameListener {
    /**
     * One letter a callback: ( started, o opened, x invalid, w won, ) finished.
     */
    private final StringBuilder calls = new StringBuilder();

    @Override
    public void onCellOpened(GameEvent cell) {
        calls.append('o');
    }

    @Override
    public void onInvalidMove(GameEvent cell) {
        calls.append('x');
    }

    @Override
    public void onGameWon(GameEvent cell) {
        calls.append('w');
    }

    @Override
    public void onMoveStarted(GameEvent cell) {
        calls.append('(');
    }

    @Override
    public void onMoveFinished(GameEvent cell) {
        calls.append(')');
    }

    @Test
    public void anImageOpensInFullBeforeAnotherAndTheLastCellWins() {
        final Level level = new Level(1, 4);
        final GameEngine engine = GameEngine.getInstance();
        engine.startLevel(level);
        engine.setListener(this);
        final int[] a = new int[4];
        final int[] b = new int[4];
        // Splits the 8 cells by image: a gets the four cells showing cell 0's image, cell 0
        // included, and b gets the other four.
        for (int i = 0, na = 0, nb = 0; i < 8; i++) {
            if (level.getCellImage(i) == level.getCellImage(0)) {
                a[na++] = i;
            } else {
                b[nb++] = i;
            }
        }
        engine.submitMove(new CellEvent(a[0]));
        // b[0] is refused while only one of the four a cells is open: it stays unpressed and shows
        // the close drawable, and a[0] stays the opened cell.
        engine.submitMove(new CellEvent(b[0]));
        assertFalse(level.isPressed(b[0]));
        assertEquals(a[0], level.getOpenedCell());
        assertEquals(R.drawable.close, level.getBackgroundValues()[b[0]]);
        for (int i = 1; i < 4; i++) {
            engine.submitMove(new CellEvent(a[i]));
        }
        for (int i = 0; i < 4; i++) {
            // The level only completes once the eighth cell is open, so it is still incomplete
            // before each b move.
            assertFalse(level.isCompleted());
            engine.submitMove(new CellEvent(b[i]));
        }
        // Each move is wrapped in "(" and ")". The second move is the refused one ("x"). b[0] is
        // then accepted once all a cells are open, and the last move adds "w". That makes 9 moves:
        // 1 + 1 + 3 + 4.
        assertEquals("(o)(x)(o)(o)(o)(o)(o)(o)(ow)", calls.toString());
        // The refused move counts as a step too, giving 9 for 8 cells.
        assertEquals(9, level.getSteps());
        assertEquals(level.getCellImage(b[3]), level.getBackgroundValues()[b[3]]);
    }

    @Test
    public void everyLevelIsBiggerThanTheLastAndHoldsEachImageModeTimes() {
        for (int mode = 2; mode <= 4; mode += 2) {
            int cells = 0;
            for (int id = 1; id <= 4; id++) {
                final Level level = new Level(id, mode);
                // Each level must have more cells than the level before it in the same mode.
                assertTrue(level.getRows() * level.getColumns() > cells);
                cells = level.getRows() * level.getColumns();
                final Map<Integer, Integer> counts = new HashMap<>();
                for (int i = 0; i < cells; i++) {
                    counts.merge(level.getCellImage(i), 1, Integer::sum);
                }
                for (int count : counts.values()) {
                    assertEquals(mode, count);
                }
            }
        }
    }
}
