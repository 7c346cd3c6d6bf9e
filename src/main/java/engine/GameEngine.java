package engine;

import cell.CellEvent;
import data.Level;

/**
 * Applies the rules to the level being played. One engine serves the whole process; a new game
 * replaces its level.
 */
public class GameEngine {
    private static final GameEngine instance = new GameEngine();

    private Level level;
    private GameListener listener;

    public static GameEngine getInstance() {
        return instance;
    }

    /**
     * Makes the level the one that PlayActivity shows and submitMove plays on.
     */
    public void startLevel(Level level) {
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    public void setListener(GameListener listener) {
        this.listener = listener;
    }

    /**
     * Every submitted move is a step. With no cell open the touched cell opens. While cells of an
     * image are open, only another cell of that image opens; any other image is an invalid move
     * and its cell stays covered, while the open cells stay open. The game is won when the last
     * cell opens.
     */
    public void submitMove(CellEvent move) {
        listener.onMoveStarted(move);
        final int cell = move.getCellIndex();
        level.addStep();
        if (!level.hasOpenCell() || level.getCellImage(cell) == level.getOpenedCellImage()) {
            level.open(cell);
            listener.onCellOpened(move);
            if (level.isCompleted()) {
                listener.onGameWon(move);
            }
        } else {
            listener.onInvalidMove(move);
        }
        listener.onMoveFinished(move);
    }
}
