package engine;

import model.GameEvent;

/**
 * Receives the outcome of each move submitted to the GameEngine. onMoveStarted and onMoveFinished
 * frame every move; in between comes either onCellOpened (followed by onGameWon when that cell was
 * the last one) or onInvalidMove.
 */
public interface GameListener {

    void onCellOpened(GameEvent cell);

    void onInvalidMove(GameEvent cell);

    void onGameWon(GameEvent cell);

    void onMoveStarted(GameEvent cell);

    void onMoveFinished(GameEvent cell);
}
