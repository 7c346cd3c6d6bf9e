package model;

/**
 * Something that happened in a game, handed to the GameListener. PlayActivity casts it to the
 * event type it expects.
 */
public interface GameEvent {
}
