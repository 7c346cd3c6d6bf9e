package cell;

import model.GameEvent;

/**
 * A move or its outcome on one cell. The index is row-major, as Board2D counts its cells.
 */
public class CellEvent implements GameEvent {
    private final int cellIndex;

    public CellEvent(int cellIndex) {
        this.cellIndex = cellIndex;
    }

    public int getCellIndex() {
        return cellIndex;
    }
}
