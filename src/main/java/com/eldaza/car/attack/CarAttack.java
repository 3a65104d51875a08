/*
 * Libgdx game entry point that loads shared graphics, opens a GameScreen with the action resolver,
 * and frees the graphics on shutdown.
 */
package com.eldaza.car.attack;

import com.badlogic.gdx.Game;
import com.eldaza.interfaces.ActionResolver;
import com.eldaza.screens.GameScreen;
import com.game.handlers.GraphicsLoader;

public class CarAttack extends Game {

	private ActionResolver actionResolver;

	public CarAttack(ActionResolver _actionresolver) {
		this.actionResolver = _actionresolver;
	}

	@Override
	public void create() {
		GraphicsLoader.loadGraphics();
		setScreen(new GameScreen(actionResolver));
	}

	@Override
	public void dispose() {
		super.dispose();
		// Screens are disposed through super first, and then the shared graphics are released.
		GraphicsLoader.disposeGraphics();
	}

}
