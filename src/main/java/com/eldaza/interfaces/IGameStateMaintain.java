/*
 * Per-frame handlers, one per game state, each given the frame's delta time; GameScreen calls
 * same-named methods on its world and renderer for the current state.
 */
package com.eldaza.interfaces;

public interface IGameStateMaintain {
	public void stateHomeScreen(float delta);
	public void stateGameScreen(float delta);
	public void statePlay(float delta);
	public void stateReady(float delta);
	public void statePause(float delta);
	public void stateEnd(float delta);
	public void stateExit(float delta);
	public void stateExplosion(float delta);
	public void statePurchase(float delta);
	public void stateReview(float delta);
}
