/*
 * Lists eleven states; the enum carries no data or behavior.
 */
package com.eldaza.constants;

public enum GameState {
	HOME, GAME, READY, PLAY, PAUSE, END, EXIT, EXPLOSION, PURCHASE, HINT, REVIEW
}
